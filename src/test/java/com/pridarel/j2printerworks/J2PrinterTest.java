/*
 * Exercises J2Printer against the printer job named by java.awt.printerjob, reading back the
 * copy<c>-page<p>.png files that StubPrinterJob writes into the folder TestPrinting.outputFolder()
 * creates. Most tests take TestPrinting's plain letter-portrait printer, change a few settings,
 * then check pixels, file counts, pageables or returned formats. In these tests printed output
 * ends with a notice page after the body pages. The stubprinter.dialog property is shared JVM
 * state, so it is cleared after each test. The last test runs J2Printer's main in a second JVM.
 */
package com.pridarel.j2printerworks;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class J2PrinterTest {

    /**
     * Runs after every test, because a leftover "cancel" would make the job's printDialog answer
     * Cancel in any later test that uses the print dialog.
     */
    @AfterEach
    void reset() {
        System.clearProperty("stubprinter.dialog");
    }

    /**
     * Reads only the low byte of the ARGB pixel, the blue channel, and counts below 128 as dark;
     * the pages are drawn black on white. The casts truncate, so x = 77.9 reads pixel 77.
     */
    private static boolean dark(BufferedImage image, double x, double y) {
        return (image.getRGB((int)x, (int)y) & 0xff) < 128;
    }

    // Dark pixels in a horizontal band of the image
    private static int ink(BufferedImage image, int top, int bottom) {
        int count = 0;
        // Counts rows from top up to but not including bottom, across the full width. Tests use
        // the count only as nonzero, or compare it between pages.
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                count += dark(image, x, y) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    void printsInTheForegroundWithHeaderFooterMarginsScaleAndOrientation() throws Exception {
        File dir = TestPrinting.outputFolder();
        J2Printer printer = TestPrinting.printer(TestPrinting.book(2));
        printer.setLeftHeader("Report");
        printer.setCenterFooter("Page {page}");
        printer.setStartingPageNumber(5);
        printer.setScale(0.5);
        printer.setOrientation(J2Printer.LANDSCAPE);
        printer.setSeparatePrintThread(false);
        // The files are read as soon as print returns, so this test depends on foreground printing
        // having finished by then.
        printer.print();

        BufferedImage page1 = ImageIO.read(new File(dir, "copy1-page1.png"));
        BufferedImage page2 = ImageIO.read(new File(dir, "copy1-page2.png"));
        assertTrue(new File(dir, "copy1-page3.png").exists(), "the notice page follows");
        assertFalse(new File(dir, "copy1-page4.png").exists());
        // Landscape swaps the letter sheet's 612 x 792 points.
        assertEquals(792, page1.getWidth());
        assertEquals(612, page1.getHeight());

        // The header sits in the top margin's band; the body starts below it, at half size
        assertTrue(ink(page1, 72, 90) > 0, "header text");
        // Expected body position: from 612 take both 72-point margins and 36 points more, then the
        // body height at half scale, and halve the rest as the gap above the body. bodyTop adds
        // the top margin, that gap and 18 points.
        double bandHeight = (612 - 144 - 36 - printer.getBodyHeight(0) * 0.5) / 2;
        double bodyTop = 72 + bandHeight + 18;
        // BLOCK's 200 x 100 units at scale 0.5 cover 100 x 50 points from x = 72, so offsets (5,
        // 5) and (95, 45) fall inside and (105, 5) and (5, 55) just outside.
        assertTrue(dark(page1, 72 + 5, bodyTop + 5));
        assertTrue(dark(page1, 72 + 95, bodyTop + 45));
        assertFalse(dark(page1, 72 + 105, bodyTop + 5), "the 200-unit block is 100 points wide");
        assertFalse(dark(page1, 72 + 5, bodyTop + 55));

        // The footers read 5 and 6: the same ink except for the digit
        int footerTop = 612 - 72 - 14;
        // footerTop is 526, so the band is rows 526 to 539, the 14 points just above the bottom
        // margin.
        assertTrue(ink(page1, footerTop, 612 - 72) > 0);
        assertNotEquals(ink(page1, footerTop, 612 - 72), ink(page2, footerTop, 612 - 72));
        assertEquals(ink(page1, 0, footerTop), ink(page2, 0, footerTop));
        assertTrue(ink(ImageIO.read(new File(dir, "copy1-page3.png")), (int)bodyTop, footerTop) > 0, "the notice's text");
    }

    @Test
    void printsInTheBackgroundAndReportsProgress() throws Exception {
        File dir = TestPrinting.outputFolder();
        J2Printer printer = TestPrinting.printer(TestPrinting.book(2));
        printer.setSeparatePrintThread(true);
        List<String> seen = new ArrayList<>();
        printer.addPropertyChangeListener(e -> seen.add(printer.isPrinting() + ":" + printer.getPageBeingPrinted()));
        printer.print();
        long end = System.currentTimeMillis() + 10000;
        while (printer.isPrinting() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(printer.isPrinting());
        // Pages 1 to 3 include the notice page. The last event must report printing over with page
        // 0.
        assertTrue(seen.contains("true:1") && seen.contains("true:2") && seen.contains("true:3"), seen.toString());
        assertEquals("false:0", seen.get(seen.size() - 1));
        assertEquals(3, dir.list().length);
    }

    /**
     * Two pages per sheet turn three body pages into two sheets, plus the notice page.
     */
    @Test
    void nupPrintsHalfTheSheets() throws Exception {
        J2Printer printer = TestPrinting.printer(TestPrinting.book(3));
        printer.setNup(2);
        try {
            assertEquals(2 + 1, printer.getPageable().getNumberOfPages());
            // Pages fill the cells in reading order: the last sheet holds page 3 on its left only
            BufferedImage lastSheet = printer.getPageImage(2);
            assertTrue(ink(lastSheet, 0, 792) > 0);
            // getSubimage(306, 0, 306, 792) is the right half of the 612-wide sheet.
            assertEquals(0, ink(lastSheet.getSubimage(306, 0, 306, 792), 0, 792));
            printer.setNup(1);
            assertEquals(3 + 1, printer.getPageable().getNumberOfPages());
        } finally {
            // Runs even when an assertion fails.
            printer.setNup(1);
        }
    }

    /**
     * With stubprinter.dialog set to cancel, the job's printDialog returns false. print must
     * record that answer and write no file.
     */
    @Test
    void cancelledPrintDialogPrintsNothing() throws Exception {
        File dir = TestPrinting.outputFolder();
        J2Printer printer = TestPrinting.printer(TestPrinting.book(2));
        printer.setSeparatePrintThread(false);
        printer.setPrintDialogUsed(true);
        System.setProperty("stubprinter.dialog", "cancel");
        printer.print();
        assertFalse(printer.isPrintDialogResponse());
        assertEquals(0, dir.list().length);
    }

    /**
     * This Printable throws on every call. The foreground run must raise a RuntimeException
     * carrying the cause's message, and it must leave the printer idle, the location unchanged and
     * the glass pane hidden.
     */
    @Test
    void aPrinterErrorInTheForegroundEndsThePrintRun() throws Exception {
        Book book = new Book();
        book.append((g, pf, i) -> { throw new PrinterException("jammed"); }, new PageFormat());
        J2Printer printer = TestPrinting.printer(book);
        printer.setSeparatePrintThread(false);
        JFrame frame = new JFrame();
        printer.setParentFrame(frame);
        printer.setLocation(10, 20);
        RuntimeException thrown = assertThrows(RuntimeException.class, printer::print);
        assertTrue(thrown.getMessage().contains("jammed"));
        assertFalse(printer.isPrinting());
        assertEquals(new Point(10, 20), printer.getLocation());
        assertFalse(frame.getGlassPane().isVisible(), "no busy cursor left");
    }

    @Test
    void pageSetupStoresTheFormatInThePageableOrInTheSettings() throws Exception {
        J2Printer printer = TestPrinting.printer(TestPrinting.book(1));
        PageFormat[] stored = new PageFormat[1];
        PageFormat own = new PageFormat();
        own.setOrientation(PageFormat.REVERSE_LANDSCAPE);
        J2Pageable pageable = new J2Pageable() {
            public int getNumberOfPages() { return 1; }
            public PageFormat getPageFormat(int i) { return own; }
            public java.awt.print.Printable getPrintable(int i) { return TestPrinting.BLOCK; }
            public PageFormat getPageFormat() { return own; }
            public void setPageFormat(PageFormat pf) { stored[0] = pf; }
        };
        // The format passed to setPageFormat must be the very object returned, with the pageable's
        // REVERSE_LANDSCAPE orientation, while the printer stays portrait.
        PageFormat returned = printer.showPageSetupDialog(pageable);
        assertSame(returned, stored[0]);
        assertEquals(PageFormat.REVERSE_LANDSCAPE, returned.getOrientation());
        assertEquals(J2Printer.PORTRAIT, printer.getOrientation(), "the settings are left alone");

        printer.setOrientation(J2Printer.LANDSCAPE);
        printer.setPaperSize(595, 842);
        // Without a pageable the result goes into the printer's own settings, and the 842 paper
        // height set just before is kept.
        returned = printer.showPageSetupDialog();
        assertEquals(J2Printer.LANDSCAPE, printer.getPageFormat().getOrientation());
        assertEquals(returned.getWidth(), printer.getPageFormat().getWidth());
        assertEquals(842, printer.getPaperHeight());
    }

    /**
     * Book.append with a count of 3 repeats b's one lambda, and every page of a is BLOCK. So
     * assertSame below tells which book fills a slot, not which page of it.
     */
    @Test
    void assemblingKeepsEveryPageInOrder() throws Exception {
        Book a = TestPrinting.book(2);
        Book b = new Book();
        b.append((g, pf, i) -> 0, new PageFormat(), 3);
        J2Printer printer = TestPrinting.printer(a);
        printer.addPageable(b);
        // Index 1 is a's last page, 2 is b's first, and 5, after 2 + 3 body pages, is the notice.
        Pageable all = printer.getPageable();
        assertEquals(2 + 3 + 1, all.getNumberOfPages());
        assertSame(a.getPrintable(1), all.getPrintable(1));
        assertSame(b.getPrintable(0), all.getPrintable(2));
        assertTrue(all.getPrintable(5) instanceof NoticePageable);

        Vector<Pageable> both = new Vector<>();
        both.add(b);
        both.add(a);
        // Merging in vector order puts b at indexes 0 to 2 and a at 3 and 4.
        Pageable merged = printer.mergePageables(both);
        assertSame(b.getPrintable(2), merged.getPrintable(2));
        assertSame(a.getPrintable(0), merged.getPrintable(3));
        // Joining adds no notice page, and joining an empty Book returns the other pageable
        // itself.
        Pageable joined = printer.joinPageables(a, b);
        assertEquals(5, joined.getNumberOfPages());
        assertSame(b.getPrintable(0), joined.getPrintable(2));
        assertSame(b, printer.joinPageables(new Book(), b));
    }

    @Test
    void pagePanelIsTheSizeOfTheBody() throws Exception {
        J2Printer printer = TestPrinting.printer(TestPrinting.book(1));
        printer.setScale(0.5);
        JPanel panel = printer.makePagePanel(0);
        assertEquals((612 - 144) * 2, panel.getWidth());
        assertEquals((792 - 144) * 2, panel.getHeight());

        // A REST header leaves page 0 at (792 - 144) x 2 = 1296 but must take more than 18 points
        // from later pages, below (648 - 18) x 2 = 1260.
        printer.setLeftHeader(J2Printer.REST, "Only after the first page");
        assertEquals((792 - 144) * 2, printer.makePagePanel(0).getHeight());
        assertTrue(printer.makePagePanel(1).getHeight() < (792 - 144 - 18) * 2);
    }

    @Test
    void cloneCopiesDeeplyOrThrows() {
        ArrayList<StringBuilder> list = new ArrayList<>();
        list.add(new StringBuilder("a"));
        @SuppressWarnings("unchecked")
        ArrayList<StringBuilder> copy = (ArrayList<StringBuilder>)J2Printer.clone(list);
        assertEquals("a", copy.get(0).toString());
        assertNotSame(list.get(0), copy.get(0));
        assertThrows(CloneException.class, () -> J2Printer.clone(new Object()));
    }

    @Test
    void closingTheAboutWindowEndsTheProgram() throws Exception {
        // The child must end within 30 seconds with status 0, not the fallback's 3.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), AboutWindowCloser.class.getName()).inheritIO().start();
        assertTrue(process.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());
    }

    // Starts the About window as a user does, then closes it as the window manager would
    static class AboutWindowCloser {
        public static void main(String[] args) throws Exception {
            J2Printer.main(args);
            // invokeAndWait returns only after WINDOW_CLOSING has gone to every visible frame on
            // the event thread.
            SwingUtilities.invokeAndWait(() -> {
                for (Frame frame : Frame.getFrames()) {
                    if (frame.isVisible()) {
                        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
                    }
                }
            });
            // If closing has not ended the JVM within 5 seconds, exit with 3 so the parent sees a
            // failure instead of waiting.
            Thread.sleep(5000);
            System.exit(3);
        }
    }
}
