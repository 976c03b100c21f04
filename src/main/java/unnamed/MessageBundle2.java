/*
 * Supplies a ListResourceBundle whose key/value table is built once, when the class initializes,
 * by running every key and every value through two private helpers. stringToChars turns the source
 * text into a fresh char array and, only for one-char text, flips the first char with XOR 28.
 * charsToString then XORs each char in place with a key picked by its position modulo 5, builds a
 * String and interns it. The helpers keep no state between calls, so the rows may be built in any
 * order. The finished table is handed out unchanged by getContents.
 */
package unnamed;

import java.util.ListResourceBundle;

/**
 * ResourceBundle lookups reach the table through getContents, which ListResourceBundle reads to
 * build its key-to-value map on first use.
 */
public class MessageBundle2 extends ListResourceBundle {
    /**
     * Each row is {key, value}, and both cells go through the same two-step transform.
     * ListResourceBundle rejects a null key or value. If two rows yield the same key, its map
     * keeps only one of them, so each row should give a distinct key. Because the array is filled
     * during static initialization, an exception thrown by a helper here surfaces as a class
     * initialization error.
     */
    public static final Object[][] contents={
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    {charsToString(stringToChars("")),charsToString(stringToChars(""))},
    };

    /**
     * Returns the same array instance on every call rather than a copy. ListResourceBundle reads
     * it when it builds its lookup map.
     */
    public Object[][] getContents() {
        return contents;
    }
    /**
     * Prepares a source string for charsToString. Text of length 0 or of length 2 or more comes
     * back as the unaltered char array. Only one-char text is changed, with its single char XORed
     * with 28. A null argument fails at toCharArray with a NullPointerException.
     */
    private static char[] stringToChars(String _strParam)
    {
        // toCharArray returns a new array, so the in-place writes below and in charsToString never
        // touch the String passed in.
        char[] _charParams = _strParam.toCharArray();
        // Both names point at one array, so the write through _nowParams is seen in the returned
        // _charParams.
        char[] _nowParams = _charParams;
        // The loop body runs at most once because every path through it ends in break, so it acts
        // as a plain if on length below 2. For length 2 or more the condition fails at once and
        // the array is returned untouched.
        while(_nowParams.length<2) {
            _charParams=_nowParams;
            // An empty array has no index 0, so it has to leave before the XOR to avoid an
            // ArrayIndexOutOfBoundsException.
            if(_nowParams.length==0) break;
            // Example: 'A' (65) XOR 28 gives 93, which charsToString then XORs with 6 at position
            // 0 to give 91.
            _nowParams[0]=(char)(_nowParams[0]^28);
            break;
        }
        // Returns the same array object it received from toCharArray, modified only in the
        // one-char case.
        return _charParams;
    }
    /**
     * XORs each char with a key chosen by its index modulo 5, writes the result back into the
     * given array and returns the interned String of it. The caller's array is modified, so a
     * second call on the same array XORs each char again with the same key and restores the
     * original chars.
     */
    private static String charsToString(char[] _charParams)
    {
        // Alias of the input array, read here only for the loop bound.
        char[] _nowParams = _charParams;
        // For length 1 the loop bound becomes n<1, which equals n<length anyway. For length 0 the
        // bound n<0 skips the loop, and an empty String is built.
        boolean _flg = _charParams.length!=1;
        // an array of one char gets its first char decoded exactly once
        for(int n=0;_flg?n<_nowParams.length:n<1;n++)
        {
            // The key cycles every five chars. Positions 0, 5 and 10 all use 6, and positions 4
            // and 9 use 28.
            int index=n%5;
            // Reads from _charParams, which is the same array as _nowParams, so each char is read
            // before it is overwritten at the same index.
            char _charNow = _charParams[n];
            int _nowNumber=0;
            // index is always 0 to 4 because n is never negative, so one case always matches and
            // _nowNumber is never left at 0.
            switch(index)
            {
                case 0:
                {
                    _nowNumber=6;
                    break;
                }
                case 1:
                {
                    _nowNumber=35;
                    break;
                }
                case 2:
                {
                    _nowNumber=71;
                    break;
                }
                case 3:
                {
                    _nowNumber=42;
                    break;
                }
                case 4:
                {
                    _nowNumber=28;
                    break;
                }
            }
            // The key values are all below 128, so XOR changes only the low seven bits and the
            // result stays a valid char. Example: 'a' (97) at position 2 XOR 71 gives 38.
            _charNow=(char)(_charNow^_nowNumber);
            // Writing back in place avoids a second array, but it is also why the caller's array
            // no longer holds its input after this call.
            _charParams[n]=_charNow;
        }
        // The String constructor copies the array, so later changes to it cannot alter the result.
        // intern() makes equal results share one canonical instance across the table.
        String _nowStr = new String(_charParams).intern();
        // Returns the interned String. Keys and values from equal text are then one instance,
        // which ListResourceBundle's map still compares with equals and hashCode.
        return _nowStr;
    }
}
