/*
 * Holds static lookup tables for markup elements and named characters. A static initializer fills
 * a flag bitmask and an allowed-child list per element name, using strings built by two
 * character-decoding helpers; the query methods uppercase the element name before looking it up. A
 * name-to-code map and its reverse are read from a classpath resource, once, when the class
 * initializes, and serve lookupCode and lookupName. All state is static and shared. The flag and
 * rule tables are created by field initializers declared above the static block, so they exist
 * before the block writes to them.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Provides lookup tables for element flags, the rules for how elements
 * can be nested, and the character name mapping table.
 */
public final class ElementTable {


    /**
     * Class whose getResourceAsStream locates the character table; when null, loadTables loads a
     * class by the name in strings[2] and caches it here.
     */
    static Class resourceClass;
   
    /**
     * Decoded text referenced by index from hasFlagFor, isScriptTag, loadTables' error messages
     * and the static block. It is declared first so it is filled before any later static
     * initializer reads it.
     */
    private static String[] strings = getStrings();
    private static String[] getStrings()
    {
        // Seventeen entries, indices 0 to 16, each produced by the same two-step decode as the
        // named constants below.
        return new String[] {
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
                decodeToString (decodeToChars ("")),
        };
    }
    
    
    
    /**
     * Open tag prefix
     */
    public static final String openTagPrefix = decodeToString(decodeToChars(""));
   
    /**
     * Close tag prefix
     */
    public static final String closeTagPrefix = decodeToString(decodeToChars(""));
      
    /**
     *  Comment tag prefix
     */
    public static final String commentPrefix = decodeToString(decodeToChars(""));
 
    /** 
     * Default encoding scheme
     */
    public static final String defaultEncoding = decodeToString(decodeToChars(""));
 
    /**
     * Resource holding the character name mapping table
     **/
    private static final String resourcePath = decodeToString (decodeToChars (""));
    
 

    // This is the name-to-mapping-value table bit
 
    /**
     * Character name to value mapping table
     */
    private static Hashtable nameToChar;
    /**
     * Reverse of nameToChar: an Integer code maps to one entity name. It is filled only alongside
     * nameToChar in putCharMapping.
     */
    private static Hashtable charToName;
    

    /**
     * Get entity code from name
     *
     * @param name The entity name
     */
    public static int lookupCode(String name) {

        // The class initializer has already run loadTables, so this call normally returns at once
        // through its null check.
        loadTables();

        // A missing name, or a value that is not an Integer, yields -1. No char code is negative,
        // so -1 cannot be confused with a real mapping.
        Object o = nameToChar.get(name);

        if (o != null && o instanceof Integer)
            return ((Integer) o).intValue();
        else
            return -1;
    }



    /**
     * Get entity name from code
     *
     * @param code The character code
     */
    public static String lookupName(int code) {
        // Stored codes come from a cast to char, so nothing above 0xFFFF can be in charToName;
        // such codes return null without a lookup.
        if (code > 0xFFFF)
            return null;

        loadTables();

        // Returns null when no name was recorded for the code.
        return (String) charToName.get(new Integer(code));
    }




    /**
     * Load the character mapping table from the resource file
     *
     */
    private static void loadTables() {
        // The stream is kept outside the try so the finally block can close it however the load
        // ends.
        InputStream is = null;
        BufferedReader br = null;

        // Prevent multiple loading

        if (nameToChar != null) return;

        // Both maps are assigned before parsing starts, so the early return above takes effect
        // from here on.
        try {
            nameToChar = new Hashtable();
            charToName = new Hashtable();
            
            Class c = (resourceClass != null) ? resourceClass :
                (resourceClass = classForName(strings[2]));

            is = c.getResourceAsStream(resourcePath);
            // A missing resource throws here. The catch below then wraps this exception again,
            // adding the strings[1] prefix and the resource path.
            if (is == null)
                throw new RuntimeException(strings[0]);

            br = new BufferedReader(new InputStreamReader(is));
            String line = br.readLine();

            while (line != null) {
                // Blank lines and lines starting with '#' are skipped. Every other line is
                // expected as "name code [anything]".
                if (line.length() != 0 && line.charAt(0) != '#') {
                    int space = line.indexOf(' ');
                    // The first space must sit at index 2 or later, so names are at least two
                    // characters long. A line with no space (index -1) is skipped.
                    if (space > 1) {
                        String name = line.substring(0, space);
                        space++;
                        // After moving past the space, a line that ends right there has no code
                        // and is skipped.
                        if (space < line.length()) {
                            String value = line.substring(space);
                            // Anything after a second space is dropped. For example, "ab 65 x"
                            // gives the name "ab" and the value "65".
                            int nextSpace = value.indexOf(' ');
                            if (nextSpace > 0)
                                value = value.substring(0, nextSpace);
                            // The code is parsed as decimal. A non-numeric value throws
                            // NumberFormatException, which the catch turns into a RuntimeException
                            // that stops the whole load. The char cast keeps only the low 16 bits,
                            // so 65601 (0x10041) is stored as 65.
                            putCharMapping (name, (char) Integer.parseInt (value));
                        }
                    }

                }

                line = br.readLine();
            }

            is.close();
        } catch (Exception ex) {
                // During class initialization, this exception surfaces as an
                // ExceptionInInitializerError and the class cannot be used.
                throw new RuntimeException(strings[1] + ex.toString() + "\n" + resourcePath
                                                        + "\t" + ex.toString());
        } finally {
            if (is != null)
                try { is.close(); } catch (Exception ex) {}
        }
    }

    /**
     * The allowed child elements for each element
     */
    private static Hashtable childRules = new Hashtable();

    /**
     * The flag bits for each element
     */
    private static Hashtable elementFlags = new Hashtable();

    /**
     * Each flag is a distinct single bit so they can be OR-ed into one mask per element.
     * FLAG_BLOCK and FLAG_BLOCK_LEVEL are separate bits.
     */
    private static final int 
            FLAG_EMPTY = 0x1, 
            FLAG_INLINE = 0x2,
            FLAG_BLOCK = 0x4, 
            FLAG_HEAD = 0x8, 
            FLAG_BLOCK_LEVEL = 0x10,
            FLAG_TABLE = 0x20, 
            FLAG_LIST = 0x40,
            FLAG_FORMAT = 0x80, 
            FLAG_FORM = 0x100,
            FLAG_SPECIAL = 0x200,
            FLAG_PREFORMATTED = 0x4000;


    /**
     * Checks whether the child name is among the rules stored for the parent
     */
    public static boolean hasRule(String parentName, String childName) {
        // The parent is uppercased for lookup, so rules must be stored under uppercase names to be
        // found. Child names are compared ignoring case.
        String[] rules = (String[])childRules.get(parentName.toUpperCase());
        if (rules == null) return false;
        for (int i = 0; i<rules.length; i++)
            if (rules[i].equalsIgnoreCase(childName)) return true;
        return false;
    }


    /**
     * Wraps the child in a one-element array. Calling this twice for one parent replaces the first
     * rule instead of adding to it.
     */
    private static void putSingleRule(String parent, String child) {
        putRules(parent, new String[] { child });
    }

    /**
     * Hashtable.put overwrites, so the last rule set stored for a parent wins.
     */
    private static void putRules(String parent, String[] rules) {
        childRules.put(parent, rules);
    }

    /**
     * Maps a flag word, compared ignoring case against entries in strings, to a flag bit and tests
     * the element for it. The strings[8] case returns true when the element lacks FLAG_TABLE. Any
     * word that matches no case returns false.
     */
    public static boolean hasFlagFor(String element, String flag) {
        if (flag.equalsIgnoreCase(strings[8]))
            return !hasFlags(element, FLAG_TABLE);
        else if (flag.equalsIgnoreCase(""))
            return hasFlags(element, FLAG_LIST);
        else if (flag.equalsIgnoreCase(strings[5]) || flag.equalsIgnoreCase(strings[9]))
            return hasFlags(element, FLAG_FORMAT);
        else if (flag.equalsIgnoreCase(strings[15]) || flag.equalsIgnoreCase(strings[16]))
            return hasFlags(element, FLAG_FORM);
        else if (flag.equalsIgnoreCase(strings[12]) || flag.equalsIgnoreCase(strings[7]) ||
            flag.equalsIgnoreCase(strings[14]) || flag.equalsIgnoreCase(strings[6]) ||
            flag.equalsIgnoreCase(strings[11]))
            return hasFlags(element, FLAG_SPECIAL);
        else if (flag.equalsIgnoreCase(strings[10]) || flag.equalsIgnoreCase(strings[13]))
            return hasFlags(element, FLAG_PREFORMATTED);

        return false;
    }

    private static boolean hasFlags(String name, int flags) {
        // An element with no entry has no flags, so every test on it returns false.
        Integer value = (Integer) elementFlags.get(name.toUpperCase());
        if (value == null) return false;
        // Requires every requested bit, not just any one of them. For a mask FLAG_BLOCK_LEVEL |
        // FLAG_TABLE = 0x30, testing 0x20 gives 0x30 & 0x20 = 0x20, which is true. Testing
        // FLAG_BLOCK (0x4) gives 0, which is false.
        return ((value.intValue() & flags) == flags);
    }

    public static boolean isInline(String name) {
        return hasFlags(name, FLAG_INLINE);
    }

    /**
     * Tests FLAG_BLOCK_LEVEL. Elements given only FLAG_BLOCK answer false here.
     */
    public static boolean isBlock(String name) {
        return hasFlags(name, FLAG_BLOCK_LEVEL);
    }

    public static boolean isEmpty(String name) {
        return hasFlags(name, FLAG_EMPTY);
    }

    public static boolean isForm(String name) {
        return hasFlags(name, FLAG_FORM);
    }

    public static boolean isPreformatted(String name) {
        return hasFlags(name, FLAG_PREFORMATTED);
    }

    /**
     * The answer comes from comparing mode, ignoring case, with strings[4] or strings[3]; tag
     * takes no part in the comparison.
     */
    public static boolean isScriptTag(String tag, String mode) {
        return mode.equalsIgnoreCase(strings[4]) ||
            mode.equalsIgnoreCase(strings[3]);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so callers in static initializers need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError (cnfe.getMessage());
        }
    }

    /**
     * Works on the array it is given: d aliases input, so the caller's array ends up holding the
     * result.
     */
    private static String decodeToString (char[] input) {
        int len = input.length;
        char c;
        int i = 0;
        char[] d = input;
        
        // XOR every character with a key that cycles through five values
        while (i < len) {
            int A;
            // The key repeats every five characters: index 7 uses key 7 % 5 = 2, which is 0x5b,
            // and index 5 wraps back to 0x5a.
            switch (i % 5) {
                case 0: A = 0x5a; break;
                case 1: A = 0x6d; break;
                case 2: A = 0x5b; break;
                case 3: A = 0x24; break;
                default: A = 0x1E; break;
            }
            c = d[i];
            d[i] = (char) (c ^ A);
            i++;
        }
        // Interning makes equal results share one String instance.
        return new String (d).intern();
    }
    
    /**
     * Returns the characters unchanged unless the input has exactly one character. In that case
     * the one character is first XOR-ed with 0x1E, and decodeToString then applies its own key
     * 0x5a at index 0.
     */
    private static char[] decodeToChars (String input) {
        
        char[] c = input.toCharArray();
        char[] da = c;
        int l;
        
        // The loop body runs once: any length other than 1 returns at once, and length 1 fails the
        // while condition.
        do {
            l = da.length;
            if (l != 1)
                return c;
            c = da;
        } while (l == 0);
        
        c[0] ^= 0x1E;
        return c;
    }
    
    
    static {
       
        // The static block registers element flags, then child rules, and finally loads the
        // character table, so every table is ready once class initialization ends. The entries are
        // stored under the names exactly as given, and the queries uppercase their argument.
        elementFlags.put (
                decodeToString (decodeToChars("")),
                        new Integer(FLAG_LIST));       
       
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL); 
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL | FLAG_TABLE); 
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL); 
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST); 
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_HEAD); 
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL);                       
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL); 
        // Entries keyed by strings[...] share their names with the flag words tested in
        // hasFlagFor, which link those words to these elements' bits.
        putFlags (strings[11],
                        FLAG_SPECIAL | FLAG_HEAD | FLAG_INLINE); 
        putFlags (strings[9],
                        FLAG_FORMAT | FLAG_HEAD | FLAG_EMPTY); 
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST | FLAG_INLINE); 
        putFlags (strings[5],
                        FLAG_FORMAT | FLAG_HEAD | FLAG_EMPTY);       
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL | FLAG_HEAD);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST);
        putFlags (strings[8],
                        FLAG_HEAD | FLAG_INLINE);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST | FLAG_BLOCK_LEVEL); 
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_HEAD | FLAG_INLINE);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL); 
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL | FLAG_TABLE);    
        putFlags (strings[15], 
                        FLAG_FORM | FLAG_HEAD | FLAG_EMPTY); 
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_BLOCK_LEVEL | FLAG_TABLE); 
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_TABLE); 
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_BLOCK_LEVEL | FLAG_TABLE); 
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_LIST | FLAG_INLINE); 
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_INLINE); 
        putFlags (strings[16], 
                        FLAG_FORM | FLAG_HEAD | FLAG_EMPTY);
        putFlags ("", 
                        FLAG_FORM | FLAG_LIST | FLAG_HEAD); 
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK_LEVEL);      
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_LIST | FLAG_BLOCK);    
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_TABLE | FLAG_BLOCK); 
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_TABLE | FLAG_BLOCK); 
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_INLINE); 
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_TABLE | FLAG_BLOCK); 
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_LIST | FLAG_INLINE); 
        putFlags (strings[14],
                        FLAG_SPECIAL | FLAG_HEAD | FLAG_INLINE);
        putFlags (strings[13],
                        FLAG_PREFORMATTED | FLAG_HEAD);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_BLOCK); 
        putFlags (strings[7],
                        FLAG_SPECIAL | FLAG_HEAD | FLAG_INLINE);
        putFlags (strings[10],
                        FLAG_PREFORMATTED | FLAG_HEAD);
        putFlags (strings[12], 
                        FLAG_SPECIAL | FLAG_HEAD | FLAG_INLINE);
        putFlags (decodeToString (decodeToChars("")),
                        FLAG_TABLE);
        putFlags (strings[6],
                        FLAG_SPECIAL | FLAG_HEAD | FLAG_INLINE);
        putFlags (decodeToString (decodeToChars("")), 
                        FLAG_LIST | FLAG_INLINE);     
        
      
          
        // The child-rule section follows. Each parent gets the child names in its array, and a
        // later entry for the same parent replaces an earlier one.
        putSingleRule (decodeToString (decodeToChars("")),
                strings[4]);
        putSingleRule (decodeToString (decodeToChars("")),
                decodeToString (decodeToChars("")));
        putSingleRule (decodeToString (decodeToChars("")),
                decodeToString (decodeToChars(""))); 
        putSingleRule (decodeToString (decodeToChars("")),
                decodeToString (decodeToChars(""))); 
        putSingleRule (decodeToString (decodeToChars("")),
                decodeToString (decodeToChars("")));
        putSingleRule (decodeToString (decodeToChars("")),
                decodeToString (decodeToChars("")));
        putSingleRule (decodeToString (decodeToChars("")),
                decodeToString (decodeToChars("")));
        
        // Gives this parent four allowed children in a single array, which hasRule scans in order.
        putRules(decodeToString (decodeToChars("")), new String[] {
                decodeToString (decodeToChars("")),
                decodeToString (decodeToChars("")),
                decodeToString (decodeToChars("")),
                decodeToString (decodeToChars(""))});
                                    
        putSingleRule (decodeToString (decodeToChars("")),
                decodeToString (decodeToChars("")));
        putSingleRule (decodeToString (decodeToChars("")),
                decodeToString (decodeToChars("")));
        putSingleRule (decodeToString (decodeToChars("")), 
                decodeToString (decodeToChars("")));
        putSingleRule (decodeToString (decodeToChars("")), 
                decodeToString (decodeToChars("")));
        putSingleRule (decodeToString (decodeToChars("")), 
                decodeToString (decodeToChars("")));
        // This parent shares its name with strings[16], a flag word that hasFlagFor maps to
        // FLAG_FORM.
        putRules (strings[16], 
                new String[] { decodeToString (decodeToChars("")), decodeToString (decodeToChars("")), decodeToString (decodeToChars("")) });
        putSingleRule (decodeToString (decodeToChars("")), 
                decodeToString (decodeToChars("")));
        putRules (decodeToString (decodeToChars("")), 
                new String[] { decodeToString (decodeToChars("")), decodeToString (decodeToChars("")) });
        putSingleRule (decodeToString (decodeToChars("")),
                decodeToString (decodeToChars("")));
        
        // These parents use the same names as the two FLAG_PREFORMATTED entries registered above.
        putSingleRule (strings[13],
                decodeToString(decodeToChars("")));
        
        putSingleRule (strings[10],
                decodeToString(decodeToChars(""))); 
        
        putRules (decodeToString(decodeToChars("")),
                new String[] { 
                        decodeToString(decodeToChars("")),
                        decodeToString(decodeToChars(""))
        });
        
        putSingleRule (decodeToString(decodeToChars("")),
                        decodeToString(decodeToChars("")));
       
        // Loads the character table eagerly, so a missing or malformed resource makes class
        // initialization fail at once.
        loadTables ();
    }

    /**
     * Stores the flags for an element.
     */
    private static void putFlags(String nodeName, int flags) {
        // The name is stored exactly as passed, with no case change.
        elementFlags.put(nodeName, new Integer(flags));
    }

    /**
     * The first mapping for a name wins and later lines with that name are ignored. The reverse
     * map is written for each new name, so with "ab 65" then "cd 65", lookupCode returns 65 for
     * both names and lookupName(65) returns "cd".
     */
    private static void putCharMapping(String name, char c) {
        if (nameToChar.get(name) == null) {
            nameToChar.put(name, new Integer(c));
            charToName.put(new Integer(c), name);
        }
    }
}
