/*
 * Action listener that moves a BrowserFrame to a fixed URL. It logs the old and new URL, sets the
 * frame's current URL, loads it into the page pane, records a non-empty URL as visited, and shows
 * it in the URL field. The log text comes from two strings built in the static block.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

public class NavigateListener implements ActionListener {


    private final BrowserFrame browser;

    private String url;
    private static String[] strings;

    public NavigateListener(BrowserFrame browser, String url) {
        this.browser = browser;
        this.url = url;
    }

    /**
     * A failed page load is only printed, so the URL is still recorded and shown in the field.
     */
    public void actionPerformed(ActionEvent e) {
        System.out.println(strings[0] + browser.getCurrentUrl() + strings[1] + url + "");
        browser.setCurrentUrl(url);
        try {
            browser.getPagePane().setPage(browser.getCurrentUrl());
        } catch (IOException e1) {
            e1.printStackTrace(System.err);
        }
        // now change the url text
        if (!browser.getCurrentUrl().equals("")) {
            browser.urlVisited(browser.getCurrentUrl());
        }
        browser.getUrlField().setText(browser.getCurrentUrl());
    }
    static{
        char[] chars;
        int i, j;
        chars = "".toCharArray();
        // Each character is XORed in place with a key that repeats every five positions before the
        // string is interned.
        for (i = 0, j = chars.length; i < j; i++) {
            chars[i] ^= (i % 5 == 0) ? 0x4B : (i % 5 == 1) ? 0x52 : (i % 5 == 2) ? 0x6B : (i % 5 == 3) ? 0x13 : 0x08;
        }
        String s0 = ((new String(chars))).intern();
        chars = "".toCharArray();
        for (i = 0, j = chars.length; i < j; i++) {
            chars[i] ^= (i % 5 == 0) ? 0x4B : (i % 5 == 1) ? 0x52 : (i % 5 == 2) ? 0x6B : (i % 5 == 3) ? 0x13 : 0x08;
        }
        String s1 = ((new String(chars))).intern();
        strings = new String[]{s0, s1};
    }
}
