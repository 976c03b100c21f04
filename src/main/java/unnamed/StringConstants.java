/*
 * Supplies a fixed table of public static constants: 127 string fields computed once during class
 * initialization and fifteen int fields with literal values. Each string field passes its literal
 * to scrambleChars, which may flip a lone character. The resulting array then goes to
 * unscrambleToString, which XORs each position with a key picked by its index and interns the
 * outcome. The two helpers share no state and are called only from the field initializers.
 */
package unnamed;

/**
 * Declared final and holds only static fields and private static helpers; the string fields are
 * assigned in declaration order when the class is first initialized, and none of the initializers
 * reads another field.
 */
public final class StringConstants {

    /**
     * For a literal of two or more chars, scrambleChars hands back its chars unchanged and only
     * the index keys apply: "ab" becomes 97 ^ 82 = 51 ('3') and 98 ^ 28 = 126 ('~'). For a
     * one-char literal both steps act on index 0, so the net mask is 34 ^ 82 = 112, turning 'a'
     * (97) into 17.
     */
    public static final String str001 = unscrambleToString(scrambleChars(""));
    /**
     * Every following field uses the same two-call pattern; because the result is interned, two
     * fields whose literals produce equal text refer to one String object, so == between them is
     * true.
     */
    public static final String str002 = unscrambleToString(scrambleChars(""));
    public static final String str003 = unscrambleToString(scrambleChars(""));
    public static final String str004 = unscrambleToString(scrambleChars(""));
    public static final String str005 = unscrambleToString(scrambleChars(""));
    public static final String str006 = unscrambleToString(scrambleChars(""));
    public static final String str007 = unscrambleToString(scrambleChars(""));
    public static final String str008 = unscrambleToString(scrambleChars(""));
    public static final String str009 = unscrambleToString(scrambleChars(""));
    public static final String str010 = unscrambleToString(scrambleChars(""));
    public static final String str011 = unscrambleToString(scrambleChars(""));
    public static final String str012 = unscrambleToString(scrambleChars(""));
    public static final String str013 = unscrambleToString(scrambleChars(""));
    public static final String str014 = unscrambleToString(scrambleChars(""));
    public static final String str015 = unscrambleToString(scrambleChars(""));
    public static final String str016 = unscrambleToString(scrambleChars(""));
    public static final String str017 = unscrambleToString(scrambleChars(""));
    public static final String str018 = unscrambleToString(scrambleChars(""));
    public static final String str019 = unscrambleToString(scrambleChars(""));
    public static final String str020 = unscrambleToString(scrambleChars(""));
    public static final String str021 = unscrambleToString(scrambleChars(""));
    public static final String str022 = unscrambleToString(scrambleChars(""));
    public static final String str023 = unscrambleToString(scrambleChars(""));
    public static final String str024 = unscrambleToString(scrambleChars(""));
    public static final String str025 = unscrambleToString(scrambleChars(""));
    public static final String str026 = unscrambleToString(scrambleChars(""));
    public static final String str027 = unscrambleToString(scrambleChars(""));
    public static final String str028 = unscrambleToString(scrambleChars(""));
    public static final String str029 = unscrambleToString(scrambleChars(""));
    public static final String str030 = unscrambleToString(scrambleChars(""));
    public static final String str031 = unscrambleToString(scrambleChars(""));
    public static final String str032 = unscrambleToString(scrambleChars(""));
    public static final String str033 = unscrambleToString(scrambleChars(""));
    public static final String str034 = unscrambleToString(scrambleChars(""));
    public static final String str035 = unscrambleToString(scrambleChars(""));
    public static final String str036 = unscrambleToString(scrambleChars(""));
    public static final String str037 = unscrambleToString(scrambleChars(""));
    public static final String str038 = unscrambleToString(scrambleChars(""));
    public static final String str039 = unscrambleToString(scrambleChars(""));
    public static final String str040 = unscrambleToString(scrambleChars(""));
    public static final String str041 = unscrambleToString(scrambleChars(""));
    public static final String str042 = unscrambleToString(scrambleChars(""));
    public static final String str043 = unscrambleToString(scrambleChars(""));
    public static final String str044 = unscrambleToString(scrambleChars(""));
    public static final String str045 = unscrambleToString(scrambleChars(""));
    public static final String str046 = unscrambleToString(scrambleChars(""));
    public static final String str047 = unscrambleToString(scrambleChars(""));
    public static final String str048 = unscrambleToString(scrambleChars(""));
    public static final String str049 = unscrambleToString(scrambleChars(""));
    public static final String str050 = unscrambleToString(scrambleChars(""));
    public static final String str051 = unscrambleToString(scrambleChars(""));
    public static final String str052 = unscrambleToString(scrambleChars(""));
    public static final String str053 = unscrambleToString(scrambleChars(""));
    public static final String str054 = unscrambleToString(scrambleChars(""));
    public static final String str055 = unscrambleToString(scrambleChars(""));
    public static final String str056 = unscrambleToString(scrambleChars(""));
    public static final String str057 = unscrambleToString(scrambleChars(""));
    public static final String str058 = unscrambleToString(scrambleChars(""));
    public static final String str059 = unscrambleToString(scrambleChars(""));
    public static final String str060 = unscrambleToString(scrambleChars(""));
    public static final String str061 = unscrambleToString(scrambleChars(""));
    public static final String str062 = unscrambleToString(scrambleChars(""));
    public static final String str063 = unscrambleToString(scrambleChars(""));
    public static final String str064 = unscrambleToString(scrambleChars(""));
    public static final String str065 = unscrambleToString(scrambleChars(""));
    public static final String str066 = unscrambleToString(scrambleChars(""));
    public static final String str067 = unscrambleToString(scrambleChars(""));
    public static final String str068 = unscrambleToString(scrambleChars(""));
    public static final String str069 = unscrambleToString(scrambleChars(""));
    public static final String str070 = unscrambleToString(scrambleChars(""));
    public static final String str071 = unscrambleToString(scrambleChars(""));
    public static final String str072 = unscrambleToString(scrambleChars(""));
    public static final String str073 = unscrambleToString(scrambleChars(""));
    public static final String str074 = unscrambleToString(scrambleChars(""));
    public static final String str075 = unscrambleToString(scrambleChars(""));
    public static final String str076 = unscrambleToString(scrambleChars(""));
    public static final String str077 = unscrambleToString(scrambleChars(""));
    public static final String str078 = unscrambleToString(scrambleChars(""));
    public static final String str079 = unscrambleToString(scrambleChars(""));
    public static final String str080 = unscrambleToString(scrambleChars(""));
    public static final String str081 = unscrambleToString(scrambleChars(""));
    public static final String str082 = unscrambleToString(scrambleChars(""));
    public static final String str083 = unscrambleToString(scrambleChars(""));
    public static final String str084 = unscrambleToString(scrambleChars(""));
    public static final String str085 = unscrambleToString(scrambleChars(""));
    public static final String str086 = unscrambleToString(scrambleChars(""));
    public static final String str087 = unscrambleToString(scrambleChars(""));
    public static final String str088 = unscrambleToString(scrambleChars(""));
    public static final String str089 = unscrambleToString(scrambleChars(""));
    public static final String str090 = unscrambleToString(scrambleChars(""));
    public static final String str091 = unscrambleToString(scrambleChars(""));
    public static final String str092 = unscrambleToString(scrambleChars(""));
    public static final String str093 = unscrambleToString(scrambleChars(""));
    public static final String str094 = unscrambleToString(scrambleChars(""));
    public static final String str095 = unscrambleToString(scrambleChars(""));
    public static final String str096 = unscrambleToString(scrambleChars(""));
    public static final String str097 = unscrambleToString(scrambleChars(""));
    public static final String str098 = unscrambleToString(scrambleChars(""));
    public static final String str099 = unscrambleToString(scrambleChars(""));
    public static final String str100 = unscrambleToString(scrambleChars(""));
    public static final String str101 = unscrambleToString(scrambleChars(""));
    public static final String str102 = unscrambleToString(scrambleChars(""));
    public static final String str103 = unscrambleToString(scrambleChars(""));
    public static final String str104 = unscrambleToString(scrambleChars(""));
    public static final String str105 = unscrambleToString(scrambleChars(""));
    public static final String str106 = unscrambleToString(scrambleChars(""));
    public static final String str107 = unscrambleToString(scrambleChars(""));
    public static final String str108 = unscrambleToString(scrambleChars(""));
    public static final String str109 = unscrambleToString(scrambleChars(""));
    public static final String str110 = unscrambleToString(scrambleChars(""));
    public static final String str111 = unscrambleToString(scrambleChars(""));
    public static final String str112 = unscrambleToString(scrambleChars(""));
    public static final String str113 = unscrambleToString(scrambleChars(""));
    public static final String str114 = unscrambleToString(scrambleChars(""));
    public static final String str115 = unscrambleToString(scrambleChars(""));
    public static final String str116 = unscrambleToString(scrambleChars(""));
    public static final String str117 = unscrambleToString(scrambleChars(""));
    public static final String str118 = unscrambleToString(scrambleChars(""));
    public static final String str119 = unscrambleToString(scrambleChars(""));
    public static final String str120 = unscrambleToString(scrambleChars(""));
    public static final String str121 = unscrambleToString(scrambleChars(""));
    public static final String str122 = unscrambleToString(scrambleChars(""));
    public static final String str123 = unscrambleToString(scrambleChars(""));
    public static final String str124 = unscrambleToString(scrambleChars(""));
    public static final String str125 = unscrambleToString(scrambleChars(""));
    public static final String str126 = unscrambleToString(scrambleChars(""));
    /**
     * Last of the 127 string fields; adding another needs only a new initializer of the same
     * shape, since the helpers keep no count or index of fields.
     */
    public static final String str127 = unscrambleToString(scrambleChars(""));

    /**
     * The first seven int values are 0 followed by the powers of two 1 through 32, so each nonzero
     * one has a single distinct bit and any set of them can be ORed without overlap.
     */
    public static final int int01 = 0;
    public static final int int02 = 1;
    public static final int int03 = 2;
    public static final int int04 = 4;
    public static final int int05 = 8;
    public static final int int06 = 16;
    public static final int int07 = 32;
    /**
     * int08 to int10 repeat the values 0, 1 and 2 of int01 to int03 under separate names.
     */
    public static final int int08 = 0;
    public static final int int09 = 1;
    public static final int int10 = 2;
    /**
     * int11 and int15 are the only negative values; int12 to int14 repeat 1, 2 and 4.
     */
    public static final int int11 = -1;
    public static final int int12 = 1;
    public static final int int13 = 2;
    public static final int int14 = 4;
    public static final int int15 = -2;

    // Longer strings pass unchanged; a single char is XORed with 0x22; an empty one never leaves the loop.
    private static char[] scrambleChars(String clear) {
        // toCharArray returns a freshly allocated array, so the in-place XOR here and in
        // unscrambleToString never touches the literal itself.
        char[] value = clear.toCharArray();
        int length;
        // The body runs once: any length other than 1, zero included, returns at once, and a
        // length of 1 skips the return and then fails the length == 0 test, leaving the loop.
        do {
            length = value.length;
            if (length != 1) {
                return value;
            }
        } while (length == 0);
        // Reached only for a one-char array; 'a' (97) becomes 97 ^ 34 = 67, and unscrambleToString
        // later applies key 82 at index 0 on top of this.
        value[0] ^= 34;
        // Returns the same array it built, now altered, not a copy.
        return value;
    }

    // XORs every char with a repeating five-value key.
    private static String unscrambleToString(char[] value) {
        // Each switch branch assigns key before the XOR, which is what lets the compiler accept
        // key as definitely assigned without an initial value.
        int key;
        int i = 0;
        while (i < value.length) {
            // The key cycles with period five over indices: 0 to 4 use 82, 28, 14, 15 and 34, and
            // index 7 gives 7 % 5 = 2, so key 14.
            switch (i % 5) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 15;
                    break;
                default:
                    key = 34;
                    break;
            }
            // The compound XOR narrows the int result back to char and writes into the caller's
            // array; XOR is self-inverse, so running the method twice on one array restores its
            // input.
            value[i] ^= key;
            i++;
        }
        // new String copies the chars, so later changes to value do not reach the result; intern
        // then returns the pool's canonical instance for that text.
        return new String(value).intern();
    }
}
