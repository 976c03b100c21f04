/*
 * Drives BrowserFrame through its address field and history menu, using two local HTML files. It
 * starts main with the first file's URL and finds the visible frame, then polls the page text
 * until each load shows. Every Swing read and action runs through onEdt.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BrowserFrameTest {

    /**
     * One-element arrays carry the result and any Exception out of the lambda, so a failure on the
     * event thread is rethrown on the caller's thread.
     */
    private static <T> T onEdt(Callable<T> call) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked")
        T t = (T)result[0];
        return t;
    }

    // The page text once the pane has loaded it
    private static void waitForText(BrowserFrame frame, String text) throws Exception {
        // The loop tries up to 100 times, 50 ms apart, about 5 seconds in all.
        for (int tries = 0; tries < 100; tries++) {
            try {
                if (onEdt(() -> frame.getPagePane().getText()).contains(text)) {
                    return;
                }
            } catch (IndexOutOfBoundsException e) {
                // The pane was still loading the page: look again
            }
            Thread.sleep(50);
        }
        fail("page never showed " + text);
    }

    private static String page(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.writeString(file.toPath(), "<html><body><p>" + text + "</p></body></html>");
        // The file: URL string is what the address field and history items are compared against.
        return file.toURI().toURL().toString();
    }

    @Test
    void navigatesThroughTheAddressFieldAndTheHistory() throws Exception {
        File dir = Files.createTempDirectory("pages").toFile();
        String first = page(dir, "first.html", "Apples");
        String second = page(dir, "second.html", "Pears");

        BrowserFrame.main(new String[] {first});
        BrowserFrame frame = onEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof BrowserFrame && f.isVisible()) {
                    return (BrowserFrame)f;
                }
            }
            return null;
        });
        waitForText(frame, "Apples");
        assertEquals(first, onEdt(() -> frame.getUrlField().getText()));

        onEdt(() -> {
            frame.getUrlField().setText(second);
            frame.getUrlField().postActionEvent();
            return null;
        });
        waitForText(frame, "Pears");

        JMenu history = frame.getHistoryMenu();
        assertEquals(2, history.getItemCount());
        assertEquals(first, history.getItem(0).getText());
        onEdt(() -> {
            history.getItem(0).doClick();
            return null;
        });
        waitForText(frame, "Apples");
        assertEquals(first, frame.getCurrentUrl());
        // Revisiting the first URL must not add a second entry.
        assertEquals(2, history.getItemCount(), "a url is listed once");

        onEdt(() -> {
            frame.getUrlField().setText("");
            frame.getUrlField().postActionEvent();
            return null;
        });
        // Posting an empty address must leave the history at two items.
        assertEquals(2, history.getItemCount(), "an empty address is not listed");
        onEdt(() -> {
            frame.dispose();
            return null;
        });
    }
}
