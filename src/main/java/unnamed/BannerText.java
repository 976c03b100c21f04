/*
 * BannerText builds console and header text from fixed string tables that are filled when the
 * class loads, each literal passing through xorChars and then xorToString. printMessage joins
 * twelve entries of strings, one per line, and prints the result after expandBlocks. prependHeader
 * runs expandBlocks on the caller's text and puts every headerLines entry, each followed by a
 * newline, in front of it. expandBlocks finds each occurrence of the marker strings[10] and wraps
 * the text that follows it between strings[9] and strings[8], with its newlines turned into pipes.
 */
package unnamed;

public class BannerText 
{
    // Lines written before the text in prependHeader.
    static String[] headerLines;
    
    /**
     * Eleven entries, indexed 0 to 10: printMessage uses indices 0 to 7, and expandBlocks uses 8
     * and 9 as the wrapping and 10 as the block marker.
     */
    private static String[] strings = {xorToString(xorChars("")),
    	xorToString(xorChars("")), 
    	xorToString(xorChars("")),
    	xorToString(xorChars("")), 
    	xorToString(xorChars("")),
    	xorToString(xorChars("")), 
    	xorToString(xorChars("")),
    	xorToString(xorChars("")),
    	xorToString(xorChars("")), xorToString(xorChars("")), 
    	xorToString(xorChars("")),
    };
    
    /**
     * Static initializers run in source order, so strings is already filled when this block builds
     * headerLines.
     */
    static
    {
        // The plain "" entries become blank lines in prependHeader, because each entry gets its
        // own trailing newline.
        headerLines = new String[] {
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	xorToString(xorChars("")),
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	"",
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	xorToString(xorChars("")),
        	"",
        	"",
        	"",
        	xorToString(xorChars("")),
        	xorToString(xorChars(""))
        };
    }
    
    public static void printMessage(String[] args)
    {
        // strings[1] sits between each of the other entries, so it appears five times among the
        // twelve lines.
        String[] lines = { strings[7], strings[1], strings[2], strings[1], strings[3], strings[1], 
        		strings[5], strings[1], strings[6], strings[1], strings[0], strings[4] };
        
        // Each line gets a newline, so the message ends with one before println adds its own.
        StringBuffer message = new StringBuffer();
        for (int i = 0; i < lines.length; ++i)
        {
            message.append(lines[i]);
            message.append("\n");
        }
        
        System.out.println(expandBlocks(message.toString()));
    }

    
    /**
     * Replaces every newline with a pipe character.
     */
    static String escapeNewlines(String text)
    {
    	return text.replace('\n', '|');
    }
    
    static String expandBlocks(String text)
    {
        String blockSymbol = strings[10];
        // The search starts at index 0, and text with no marker comes back unchanged.
        int position = text.indexOf(blockSymbol, 0);
        if (position == -1)
        {
            return text;
        }
        
        // Everything before the first marker is copied as it is.
        StringBuffer message = new StringBuffer(text.substring(0, position));
        while (position != -1)
        {
            // The lead-in starts five characters after the marker's position; if no separator is
            // found, the index is -1 and substring throws StringIndexOutOfBoundsException.
            int nextSeparatorPos = text.indexOf("", position + 5);
            String leadIn = text.substring(position + 5, 
            		nextSeparatorPos);
            // The lead-in is written between strings[9] and strings[8], with newlines replaced by
            // pipes so it stays on one line.
            message.append(strings[9]);
            message.append(escapeNewlines(leadIn));
            message.append(strings[8]);
            
            // Two more separators are skipped, and copying resumes just past the second of them.
            nextSeparatorPos = text.indexOf("", nextSeparatorPos + 1);
            nextSeparatorPos = text.indexOf("", nextSeparatorPos + 1);
            // The next marker is searched for only after that point, so markers inside the skipped
            // span are not expanded.
            position = text.indexOf(blockSymbol, nextSeparatorPos + 1);
            if (position != -1)
            {
                message.append(text.substring(nextSeparatorPos + 1, position));
            }
            else
            {
                // The last segment stops one character short of the end of text, so, for example,
                // the trailing newline that printMessage appends is dropped.
                message.append(text.substring(nextSeparatorPos + 1, text.length() - 1));
            }
        }

        return message.toString();
    }
    
    public static String prependHeader(String inputString)
    {
    	// Only the caller's text is expanded; the header lines are added afterwards and are not
    	// scanned for markers.
    	inputString = expandBlocks(inputString);
    	
    	StringBuffer s = new StringBuffer();
        for (int i = 0; i < headerLines.length; ++i)
        {
            s.append(headerLines[i] + "\n");
        }
        
        s.append(inputString);
        return s.toString();
    }
    
    // Strings of two or more characters pass unchanged; a single character is flipped
    // with 0x1e. An empty string stays empty.
    private static char[] xorChars(String s)
    {
        // toCharArray returns a new array, so the in-place XOR below does not change s.
        char[] p = s.toCharArray();
        int length;
        do
        {
            length = p.length;
            // The loop body runs only once: any length other than one returns the array untouched,
            // and a length of one falls through because the while condition is false.
            if (length != 1)
            {
                return p;
            }
        }
        while (length == 0);
        
        // For example, 'A' (0x41) becomes 0x41 ^ 0x1e = 0x5F, which is '_'.
        p[0] ^= 0x1e;
        return p;
    }
    
    // XORs each character with a key cycling through 10, 12, 22, 31, 30.
    private static String xorToString(char[] p)
    {
        int i = 0;
        while (i < p.length)
        {
            int key;
            // The key depends only on the position, so index 7 gives 7 % 5 = 2 and key 22; XORing
            // again with the same keys restores the original characters.
            switch (i % 5)
            {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 12;
                    break;
                case 2:
                    key = 22;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 30;
                    break;
            }
            // This changes the caller's array in place rather than a copy.
            p[i] ^= key;
            ++i;
        }
        
        // Interning makes equal results share one String instance.
        return new String(p).intern();
    }
}
