/*
 * Supplies a ListResourceBundle whose key/value table is built once, during class initialization,
 * by passing each literal through stringToChars and then decodeChars. stringToChars alters only
 * one-character input, flipping its bits with 0x20. decodeChars then XORs each position with a key
 * chosen by the index modulo five and returns the interned result. getContents hands the finished
 * table to ResourceBundle, which takes the first element of each row as the key and the second as
 * the value when it builds its lookup map.
 */
package unnamed;

import java.util.ListResourceBundle;

public class ResourceStrings extends ListResourceBundle {
   /**
    * Filled during static initialization, so both helpers have run before any lookup can happen.
    * Because the bundle stores rows in a map keyed by the first element, a key repeated across
    * rows leaves only one of its values reachable.
    */
   public static final Object[][] contents = new Object[][]{
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))},
        {decodeChars(stringToChars(""))
        , decodeChars(stringToChars(""))}
    };

    /**
     * Returns the shared static array itself rather than a copy, so the bundle and every other
     * reader of contents see the same rows.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Returns the input's characters unchanged unless there is exactly one. For example, an input
     * of length three comes back as it is, while a single 'a' (0x61) becomes 'A' (0x41).
     */
    private static char[] stringToChars(String text) {
        char[] chars = text.toCharArray();

        int length;
        // The body runs only once: any length other than one returns at once, and a length of one
        // fails the repeat test, so control falls through to the flip.
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);

        // a single character is only flipped by 0x20
        chars[0] = (char) (chars[0] ^ 32);
        return chars;
    }

    // XORs every character with a repeating five-value key
    private static String decodeChars(char[] chars) {
        // Works in place on the given array, so the caller's buffer is overwritten. index is both
        // the position being decoded and the selector for the key.
        int length = chars.length;
        int index = 0;
        boolean checkEnd;
        // checkEnd picks the branch for the next pass: true tests whether index has reached
        // length, false decodes the character at index. A one-character array skips the first
        // test, which is harmless because position zero exists.
        if (length == 1) {
            checkEnd = false;
        } else {
            checkEnd = true;
        }

        char[] buffer = chars;
        int start = index;

        // Alternates between an end test and a single decoding step. An empty array returns on the
        // first pass without reaching the decoder.
        while (true) {
            int value = length;
            if (checkEnd) {
                // Reached once every position from zero to length minus one has been rewritten.
                // Calling intern makes equal results share one String instance.
                if (length <= index) {
                    return (new String(buffer)).intern();
                }

                // Not at the end yet, so the next pass decodes the character at index.
                checkEnd = false;
            } else {
                char[] source = buffer;
                int readIndex = start;
                char[] target = buffer;
                int writeIndex = index;
                int limit = length;

                // Decodes exactly one character per entry, because the break after the write
                // returns control to the outer loop's end test.
                while (true) {
                    value = source[readIndex];
                    byte key;
                    // The key cycles 7, 50, 32, 53, 32 with the position. For example, position 6
                    // gives 6 % 5 = 1 and so key 50, while 'A' (65) at position 0 becomes 65 ^ 7 =
                    // 70, which is 'F'.
                    switch (index % 5) {
                        case 0:
                            key = 7;
                            break;
                        case 1:
                            key = 50;
                            break;
                        case 2:
                            key = 32;
                            break;
                        case 3:
                            key = 53;
                            break;
                        default:
                            key = 32;
                    }

                    // XOR is its own inverse, so applying the same key at the same position twice
                    // restores the original character.
                    target[writeIndex] = (char) (value ^ key);
                    ++index;
                    value = limit;
                    source = buffer;
                    readIndex = start;
                    target = buffer;
                    writeIndex = index;
                    limit = length;
                    // Sets up the end test for the next outer pass. value carries length back out,
                    // so the outer loop's length stays unchanged.
                    checkEnd = true;
                    if (value != 0) {
                        break;
                    }

                    chars = buffer;
                    length = buffer.length;
                    source = buffer;
                    readIndex = index;
                    target = buffer;
                    writeIndex = index;
                    limit = buffer.length;
                }
            }

            // Rebuilds the outer state from value and the advanced index, so the next pass checks,
            // or reads, the position just after the one decoded.
            length = value;
            buffer = chars;
            start = index;
        }
    }
}
