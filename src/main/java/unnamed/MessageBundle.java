/*
 * Builds a ListResourceBundle whose key/value pairs come from one static table filled while the
 * class initializes. Each cell's text goes first through toCharArray, which may change a lone
 * character, then through decode, which XORs by position and interns the result. getContents hands
 * that table to the bundle machinery, so every lookup sees strings already decoded during
 * initialization.
 */
package unnamed;

import java.util.ListResourceBundle;

public class MessageBundle extends ListResourceBundle {
	/**
	 * Returns the same static array on every call. ListResourceBundle reads column 0 of each row
	 * as the key and column 1 as the value.
	 */
	public Object[][] getContents(){
		return messages;
	}
	
/**
 * Both cells of each row take the same two steps. For a one-character input the two XORs combine,
 * so the character ends up XORed with 0x60 ^ 0xe = 0x6e.
 */
public static final Object[][] messages = new Object[][] {
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },
{decode(toCharArray("")) , decode(toCharArray("")) },};

	    // XORs every character with a key that repeats every five positions.
	    private static String decode(char[] chars) {
	       int length = chars.length;
	       int i = 0;

	       while (i < length) {
		  char c = chars[i];
		  // The position modulo 5 picks the key byte. For example, index 7 gives 7 % 5 = 2, so
		  // 0x48 is used.
		  switch (i % 5) {
		     case 0:  c ^= 0xe; break;
		     case 1:  c ^= 0xa; break;
		     case 2:  c ^= 0x48; break;
		     case 3:  c ^= 0x1d; break;
		     default: c ^= 0x60;
		  }
		  // Writes back into the argument array. Here that array is always a fresh copy from
		  // String.toCharArray, so no shared data changes.
		  chars[i] = c;
		  i += 1;
	       }

	       // Interning makes equal decoded texts share one String instance.
	       return new String(chars).intern();
	    }

	      // Strings of two or more characters pass unchanged; a single character
	      // is XORed with 0x60. An empty string stays empty.
	      private static char[] toCharArray(String aStr) {
		  char[] chars = aStr.toCharArray();
		  int length = chars.length;
		  if (length >= 2) {
		      return chars;
		  }
		  // This check must come before chars[0] is touched, or an empty input would throw
		  // ArrayIndexOutOfBoundsException.
		  if (length == 0) { return chars; }
		  chars[0] ^= 0x60;
		  return chars;
		}
}
