/*
 * Tests the modal print preview and J2Printer's image, JPEG and HTML export.
 * showPrintPreviewDialog blocks until the preview closes, so whenShown starts a thread that polls
 * for the dialog, works its controls on the event thread by component name, then hides it. Any
 * failure is stored, and the test rethrows it once the call returns.
 */
package com.pridarel.j2printerworks;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class PrintPreviewTest {

    /**
     * A depth-first search by getName. A matching component is returned before its children are
     * searched, and null is returned when nothing matches.
     */
    private static Component find(Container container, String name) {
        for (Component component : container.getComponents()) {
            if (name.equals(component.getName())) {
                return component;
            }
            if (component instanceof Container) {
                Component found = find((Container)component, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A missing name makes find return null, so doClick then throws NullPointerException.
     */
    private static void click(JDialog dialog, String name) {
        ((AbstractButton)find(dialog, name)).doClick();
    }

    // Waits for the modal preview to show, then works it on the event thread
    private static AtomicReference<Throwable> whenShown(Consumer<JDialog> steps) {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        new Thread(() -> {
            try {
                // Up to 200 polls 50 ms apart, about 10 seconds, for a showing PrintPreviewDialog.
                for (int tries = 0; tries < 200; tries++) {
                    for (Window window : Window.getWindows()) {
                        if (window instanceof PrintPreviewDialog && window.isShowing()) {
                            // The modal dialog keeps the event thread pumping, so the steps can
                            // run there. A throw inside them reaches the catch below wrapped in
                            // InvocationTargetException.
                            SwingUtilities.invokeAndWait(() -> {
                                try {
                                    steps.accept((JDialog)window);
                                } finally {
                                    window.setVisible(false);    // A failed step must not leave the modal preview open
                                }
                            });
                            return;
                        }
                    }
                    Thread.sleep(50);
                }
                failure.set(new AssertionError("no preview shown"));
            } catch (Throwable t) {
                failure.set(t);
            }
        }).start();
        return failure;
    }

    /**
     * The preview opens at scale 0.5 on page 1, one page at a time. Forward moves to page 2, and
     * the two-page view then also shows page 3.
     */
    @Test
    void previewShowsPagesAndReportsWhereTheUserLeftIt() throws Throwable {
        J2Printer printer = TestPrinting.printer(TestPrinting.book(3));
        printer.setLeftHeader("Preview");
        printer.setPrintPreviewScale(0.5);
        printer.setPrintPreviewPageNumber(1);
        printer.setPrintPreviewTwoPageDisplay(false);
        AtomicReference<Throwable> failure = whenShown(dialog -> {
            assertTrue(dialog.isModal());
            Container controls = find(dialog, "close").getParent();
            // The controls' preferred width must fit their actual width, or some control would be
            // cut off.
            assertTrue(controls.getPreferredSize().width <= controls.getWidth(), "every control and the page label show");
            assertNotNull(find(dialog, "page1"));
            assertNull(find(dialog, "page2"));
            click(dialog, "forward");
            assertNotNull(find(dialog, "page2"));
            click(dialog, "zoomIn");
            click(dialog, "twoPages");
            assertNotNull(find(dialog, "page3"));
            click(dialog, "pageSetup");
            assertNotNull(find(dialog, "page3"), "redrawn after page setup");
            click(dialog, "close");
        });
        printer.showPrintPreviewDialog(new JFrame(), TestPrinting.book(3));
        if (failure.get() != null) {
            throw failure.get();
        }
        // One zoomIn takes the scale from 0.5 to 0.625. The current values must reflect where the
        // user left the dialog.
        assertEquals(2, printer.getCurrentPrintPreviewPageNumber());
        assertEquals(0.625, printer.getCurrentPrintPreviewScale(), 1e-9);
        assertTrue(printer.isCurrentPrintPreviewTwoPageDisplay());
    }

    /**
     * The print label becomes "Drucken" and the page-setup button is hidden, so find returns null
     * for it. The print click runs in the foreground.
     */
    @Test
    void controlTextsCanBeSetAndPrintPrints() throws Throwable {
        File dir = TestPrinting.outputFolder();
        J2Printer printer = TestPrinting.printer(TestPrinting.book(1));
        printer.setSeparatePrintThread(false);
        printer.setPrintPreviewString("print", "Drucken");
        printer.showPrintPreviewPageSetupButton(false);
        AtomicReference<String> text = new AtomicReference<>();
        AtomicReference<Throwable> failure = whenShown(dialog -> {
            text.set(((AbstractButton)find(dialog, "print")).getText());
            assertNull(find(dialog, "pageSetup"));
            click(dialog, "print");
        });
        printer.showPrintPreviewDialog(new JFrame());
        if (failure.get() != null) {
            throw failure.get();
        }
        assertEquals("Drucken", text.get());
        assertEquals(2, dir.list().length, "the page and the notice");
    }

    /**
     * At scale 0.5 a 612 x 792 page gives a 306 x 396 gray image. The monochrome setting switches
     * to TYPE_BYTE_BINARY and is reset in finally.
     */
    @Test
    void pageImagesAreGrayAtHalfSizeAndSaveAsJpeg() throws Exception {
        J2Printer printer = TestPrinting.printer(TestPrinting.book(2));
        BufferedImage image = printer.getPageImage(2, 0.5, false, false);
        assertEquals(BufferedImage.TYPE_BYTE_GRAY, image.getType());
        assertEquals(306, image.getWidth());
        assertEquals(396, image.getHeight());
        printer.setPageImagesMonochrome(true);
        try {
            assertEquals(BufferedImage.TYPE_BYTE_BINARY, printer.getPageImage(1, 0.5, false, false).getType());
        } finally {
            printer.setPageImagesMonochrome(false);
        }
        assertEquals(842, printer.getPageImage(1, 1, true, true).getHeight(), "A4 is 842 points high");

        Pageable pageable = printer.getPageable();
        // The same Pageable rendered before and after setLeftHeader must give different pixels, so
        // the header is applied when each image is drawn.
        BufferedImage before = printer.getPageImage(pageable, 1, 1, true, false);
        printer.setLeftHeader("HEADER TEXT");
        BufferedImage after = printer.getPageImage(pageable, 1, 1, true, false);
        assertFalse(Arrays.equals(before.getRGB(0, 0, 612, 792, null, 0, 612), after.getRGB(0, 0, 612, 792, null, 0, 612)),
                    "the image follows the header");

        File jpeg = File.createTempFile("page", ".jpg");
        printer.saveImageToJPEG(printer.getPageImage(1), jpeg.getPath());
        BufferedImage read = ImageIO.read(jpeg);
        assertEquals(612, read.getWidth());
        assertEquals(792, read.getHeight());
    }

    @Test
    void htmlExportWritesOneJpegPerPage() throws Exception {
        File dir = TestPrinting.outputFolder();
        J2Printer printer = TestPrinting.printer(TestPrinting.book(2));
        // Two body pages plus the notice page give doc1 to doc3, each ceil(842 x 0.5) = 421 pixels
        // high.
        printer.printToHTML(dir.getPath(), "doc.html", 0.5);
        assertTrue(new File(dir, "doc.html").exists());
        assertTrue(new File(dir, "doc").exists());
        // The hidden suffixes are empty, so each page's JPEG takes its body page's name
        for (int page = 1; page <= 3; page++) {
            BufferedImage image = ImageIO.read(new File(dir, "doc" + page));
            assertEquals(Math.ceil(842 * 0.5), image.getHeight());
        }
    }

    @Test
    void htmlExportWithNoFolderWritesToTheCurrentFolder() throws Exception {
        J2Printer printer = TestPrinting.printer(TestPrinting.book(1));
        String[] names = {"nofolder.html", "nofolder", "nofolder1", "nofolder2"};
        try {
            // An empty folder sends doc.html, doc, and the two page images for one body page and
            // the notice to the working folder.
            printer.printToHTML("", names[0], 0.5);
            for (String name : names) {
                assertTrue(new File(name).exists(), name);
            }
        } finally {
            for (String name : names) {
                new File(name).delete();
                // Each name is deleted both in the working folder and at the file-system root,
                // even when an assertion fails.
                new File(File.separator + name).delete();
            }
        }
    }

    /**
     * With no parent frame the preview must throw NoClassDefFoundError.
     */
    @Test
    void previewWithoutAFrameFailsOnTheHiddenClassName() throws Exception {
        J2Printer printer = TestPrinting.printer(TestPrinting.book(1));
        printer.setParentFrame(null);
        assertThrows(NoClassDefFoundError.class, () -> printer.showPrintPreviewDialog());
    }
}
