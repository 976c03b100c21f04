/*
 * Holds two static string-to-string tables that are filled once, when the class is initialized,
 * and afterwards only read through the two lookup methods. Every key and value stored first passes
 * through decodeChars, which changes only one-character input. It then passes through
 * decodeString, which XORs each character with a key chosen by its position and interns the
 * result. One entry of the primary table is chosen by comparing a system property against two
 * decoded strings. Lookups upper-case the caller's key before searching, so only stored keys equal
 * to some upper-cased input can ever match, and a missing key yields null.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Two lookup tables of encoded Strings, looked up by their upper-case key.
 */
public class StringTable {
    
    
    /**
     * Filled in the static initializer below and read afterwards only by lookupPrimary.
     * Hashtable's methods are synchronized, so concurrent lookups need no extra locking. It
     * rejects null keys and values, which decodeString never returns.
     */
    private static Hashtable primaryTable;
    
	/**
	 * Built the same way as primaryTable but with no entry that depends on the system property;
	 * only lookupSecondary reads it.
	 */
	private static Hashtable secondaryTable;

	static {
		// Primary Table Initialization ----------------------------------------
		
		primaryTable = new Hashtable();
		// Each put decodes its key and value separately. When two puts produce the same key, the
		// later one replaces the earlier value, so the order of these lines decides which value
		// survives.
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		
		// The property is read once, during class initialization. If it is absent, getProperty
		// returns null and the equals call below throws. The class then fails to initialize, and
		// every later use of it throws NoClassDefFoundError.
		String os = System.getProperty(decodeString(decodeChars("")));

		// The first branch runs only when the property neither equals the first decoded string nor
		// begins with the second; otherwise the else branch stores its pair, so exactly one of the
		// two entries is added here.
		if(!os.equals(decodeString(decodeChars(""))) && !os.startsWith(decodeString(decodeChars("")))) {
			primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		} else {
			primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		}

		// These entries come after the property-dependent one. If any of them decodes to the same
		// key, its value overrides the one chosen above, whatever the property holds.
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		primaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		// Secondary Table Initialization --------------------------------------
		
		secondaryTable = new Hashtable();
		// Entries go into a separate table, so a key may appear in both tables with different
		// values without one overwriting the other.
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		secondaryTable.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
		
	}
    
    /**
     * Private and empty, so no instances exist and all state lives in the static tables.
     */
    private StringTable() {

    }
    
	/**
	 * Searches through the primary table for a String and returns the
	 * corresponding value.
	 * 
	 * @param a_key
	 *            The String to look up
	 * @return The value of the String, null if the String was not found
	 */
	public static String lookupPrimary(String a_key) {
		// Upper-cases with the default locale, so the same input can map to different keys under
		// different locales. A null a_key throws NullPointerException. The String cast cannot fail
		// because every stored value comes from decodeString.
		return (String) primaryTable.get(a_key.toUpperCase());
	}

	/**
	 * Searches through the secondary table for a String and returns the
	 * corresponding value.
	 * 
	 * @param a_key
	 *            The String to look up
	 * @return The value of the String, null if the String was not found
	 */
	public static String lookupSecondary(String a_key) {
		// Follows the same rules as lookupPrimary: the key is upper-cased, a miss gives null and a
		// null key throws NullPointerException. The two tables are independent, so a miss here
		// says nothing about the primary table.
		return (String) secondaryTable.get(a_key.toUpperCase());
	}
	
    /**
     * Changes only one-character input. Strings of two or more characters come back unchanged and
     * empty input gives an empty array, so for longer strings decodeString does all the work.
     */
    private static char[] decodeChars(String str) {
    	// toCharArray returns a newly allocated array, so the in-place XOR below never alters the
    	// literal passed in.
    	char[] chs = str.toCharArray();
		// Arrays of length two or more skip the single-character step entirely.
		if(chs.length >= 2) {
            return chs;
        } else if(chs.length != 0) {
        	// A lone character is XORed with 'P' (0x50) before decodeString applies its own key
        	// for index 0 (0x14). For example, 0x61 becomes 0x31 here and then 0x25, the same as a
        	// single XOR with 0x44.
        	chs[0] ^= 'P';
        	return chs;
        }
		return chs;
    }
    
    // XORs each character with a five-value key repeating by position
    private static String decodeString(char[] chs) {
    	// Collects the output; its final length equals the input length because each character
    	// maps to exactly one character.
    	StringBuffer decoded = new StringBuffer();
		// checkEnd switches the loop between a bounds test and the work for one character, so each
		// index is checked before chs[i] is read.
		boolean checkEnd = true;
    	int i = 0;
        while(true) {
			if(checkEnd) {
				// The loop moves to the work branch only when index i is in range; continue goes
				// straight back to the top without changing i.
				if(i < chs.length) {
					checkEnd = false;
					continue;
				} else {
					// Reached once i equals chs.length, which happens at once for empty input.
					// Interning makes equal decoded strings share one instance, so equal table
					// keys are also the same object.
					return decoded.toString().intern();
				}
			} else {
		        // Reading chs[i] cannot go out of bounds here, because this branch runs only after
		        // the bounds test passed for the current i.
		        char ch = chs[i];
		        int q = 0;
		        // The key repeats every five positions. Index 7 gives 7 % 5 = 2 and uses 'Y'
		        // (0x59); index 8 gives 3 and uses 0x14, the same value as index 0.
		        switch(i % 5) {
		            case 0:
		                q = '\024';
		                break;
		
		            case 1:
		                q = '\f';
		                break;
		
		            case 2:
		                q = 'Y';
		                break;
		
		            case 3:
		                q = '\024';
		                break;
		
		            // default covers remainder 4, the only value left because i starts at zero and
		            // only grows.
		            default:
		                q = 'P';
		                break;
		        	}
		        // The compound XOR narrows the int result back to char. Every key value is below
		        // 0x80, so only the low seven bits can change, and applying the same key twice
		        // restores the original character.
		        ch ^= q;
		        decoded.append(ch);
		        // Advancing i and resetting checkEnd send the next pass back to the bounds test;
		        // without either step the loop would repeat the same index forever or read past
		        // the array.
		        i++;
		        checkEnd = true;
			}
        }
    }
}
