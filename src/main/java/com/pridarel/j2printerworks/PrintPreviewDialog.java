/*
 * Builds the preview window: a row of buttons and a scrolling panel of page images rendered
 * through PrintPageable at the current scale. The scale, the first page shown and the one- or
 * two-page mode are static. They start from the printer's preview settings and change with the
 * buttons, so they outlast the dialog and are read back through the static getters. Rendered
 * images go in a static least-recently-used cache that all dialogs share, keyed on everything that
 * changes how a page looks.
 */
package com.pridarel.j2printerworks;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the pages as PrintPageable prints them, one or two at a time, with
 * controls to page, zoom, set up the page, print and close.
 */
class PrintPreviewDialog extends JDialog {

    // Control keys for setPrintPreviewString, with their default texts
    private static final String[][] CONTROLS = {
        {"back", "Back"}, {"forward", "Forward"}, {"zoomIn", "Zoom In"}, {"zoomOut", "Zoom Out"},
        {"onePage", "One Page"}, {"twoPages", "Two Pages"}, {"pageSetup", "Page Setup"},
        {"print", "Print"}, {"close", "Close"}};

    /**
     * Weak keys: a printer's custom button texts go away once the printer itself can no longer be
     * reached otherwise.
     */
    private static final Map<J2Printer, Map<String, String>> controlStrings = new WeakHashMap<>();
    private static double currentScale;
    private static int currentPageNumber;
    private static boolean currentTwoPageDisplay;
    private static int numberOfPageImageBuffers = 4;
    private static boolean monochrome = false;
    /**
     * Access order (the true argument) together with removeEldestEntry makes this an LRU cache:
     * with 4 buffers, storing a fifth image drops the one least recently read or stored.
     */
    private static final Map<List<Object>, BufferedImage> pageImages = new LinkedHashMap<List<Object>, BufferedImage>(16, .75f, true) {
        protected boolean removeEldestEntry(Map.Entry<List<Object>, BufferedImage> eldest) {
            return size() > numberOfPageImageBuffers;
        }
    };

    private J2Printer printer;
    private Pageable pageable;
    private final JPanel pagePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 10));
    private final JLabel pageLabel = new JLabel();

    PrintPreviewDialog(Frame owner, boolean modal, J2Printer printer, Pageable pageable) {
        super(owner, modal);
        this.printer = printer;
        this.pageable = pageable;
        currentScale = printer.getPrintPreviewScale();
        // Clamped to the document: asking for page 9 of 5 shows page 5, and asking for page 0
        // shows page 1.
        currentPageNumber = Math.max(1, Math.min(printer.getPrintPreviewPageNumber(), pageable.getNumberOfPages()));
        currentTwoPageDisplay = printer.isPrintPreviewTwoPageDisplay();

        JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // Texts set through setPrintPreviewString for this printer override the defaults, button
        // by button.
        Map<String, String> strings = controlStrings.getOrDefault(printer, new HashMap<>());
        for (String[] control : CONTROLS) {
            // The Page Setup button is left out when the printer turns it off.
            if (control[0].equals("pageSetup") && !printer.isPrintPreviewPageSetupButton()) {
                continue;
            }
            JButton button = new JButton(strings.getOrDefault(control[0], control[1]));
            button.setName(control[0]);
            button.addActionListener(e -> act(control[0]));
            controls.add(button);
        }
        controls.add(pageLabel);

        pagePanel.setBackground(Color.gray);
        getContentPane().add(controls, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(pagePanel), BorderLayout.CENTER);
        showPages();
        pack();                                      // At least as wide as the control row and its page label
        setSize(Math.max(800, controls.getPreferredSize().width + getInsets().left + getInsets().right), 600);
        setLocationRelativeTo(owner);
    }

    private void act(String key) {
        int lastPage = pageable.getNumberOfPages();
        switch (key) {
            // In two-page mode paging moves by two: back from 4 shows pages 2 and 3, and forward
            // from 4 in a 5-page document shows page 5 alone.
            case "back": currentPageNumber = Math.max(1, currentPageNumber - (currentTwoPageDisplay ? 2 : 1)); break;
            case "forward": currentPageNumber = Math.min(lastPage, currentPageNumber + (currentTwoPageDisplay ? 2 : 1)); break;
            // Each zoom step multiplies or divides by 1.25, so two steps in from 1.0 give 1.5625.
            case "zoomIn": currentScale *= 1.25; break;
            case "zoomOut": currentScale /= 1.25; break;
            case "onePage": currentTwoPageDisplay = false; break;
            case "twoPages": currentTwoPageDisplay = true; break;
            case "pageSetup":
                if (printer.getPrintPreviewPageSetupDialog() != null) {
                    printer.getPrintPreviewPageSetupDialog().setVisible(true);
                } else {
                    printer.showPageSetupDialogFor(null);
                }
                break;
            // Print and close (the default case) hide the dialog and return before the redraw
            // below.
            case "print":
                setVisible(false);
                printer.print();
                return;
            default:
                setVisible(false);
                return;
        }
        showPages();
    }

    private void showPages() {
        pagePanel.removeAll();
        // Shows the current page and, in two-page mode, the next one if it exists: page 5 of 5
        // shows alone.
        int last = Math.min(pageable.getNumberOfPages(), currentPageNumber + (currentTwoPageDisplay ? 1 : 0));
        for (int page = currentPageNumber; page <= last; page++) {
            // Preview pages are always rendered in colour on their own paper, not on an A4 sheet.
            JLabel label = new JLabel(new ImageIcon(getPageImage(printer, pageable, page, currentScale, true, false)));
            label.setName("page" + page);
            label.setBorder(BorderFactory.createLineBorder(Color.black));
            pagePanel.add(label);
        }
        pageLabel.setText(currentPageNumber + " / " + pageable.getNumberOfPages());
        // Revalidate and repaint are needed because labels were removed and added after the panel
        // was laid out.
        pagePanel.revalidate();
        pagePanel.repaint();
    }

    // Ends the preview: frees the pages and images; the current scale, page and display stay
    void finish() {
        pagePanel.removeAll();
        // The cache is static, so this empties it for every open preview as well.
        pageImages.clear();
        pageable = null;
        printer = null;
    }

    static void setPrintPreviewString(J2Printer printer, String key, String value) {
        controlStrings.computeIfAbsent(printer, p -> new HashMap<>()).put(key, value);
    }

    static double getCurrentScale() {
        return currentScale;
    }

    static int getCurrentPageNumber() {
        return currentPageNumber;
    }

    static boolean isCurrentTwoPageDisplay() {
        return currentTwoPageDisplay;
    }

    static void setNumberOfPageImageBuffers(int n) {
        numberOfPageImageBuffers = n;
        // Clearing drops all cached images whatever the new count; with a count of 0, getPageImage
        // stores none.
        pageImages.clear();
    }

    static void setPageImagesMonochrome(boolean b) {
        monochrome = b;
    }

    // The page (counted from 1) as printed, on white paper, at one pixel to the point times the scale;
    // with a4 the page lies on an A4 sheet in its orientation instead of its own paper
    static BufferedImage getPageImage(J2Printer printer, Pageable pageable, int pageNumber,
                                      double scale, boolean color, boolean a4) {

        // Colour gives RGB; otherwise the monochrome setting chooses one-bit black and white over
        // grey.
        int type = color ? BufferedImage.TYPE_INT_RGB
                         : monochrome ? BufferedImage.TYPE_BYTE_BINARY : BufferedImage.TYPE_BYTE_GRAY;
        // Everything that changes the picture goes in the key, so a changed setting or scale
        // misses the cache and renders afresh; the pageable is counted by its identity hash, not
        // by equals.
        List<Object> key = Arrays.asList(System.identityHashCode(pageable), pageNumber, scale, type, a4,
                                         PrintContext.settings.getPageKey(pageNumber - 1));
        BufferedImage image = pageImages.get(key);
        if (image != null) {
            return image;
        }

        PrintPageable printPageable = new PrintPageable(printer, pageable);
        PageFormat pageFormat = printPageable.getPageFormat(pageNumber - 1);
        double width = pageFormat.getWidth();
        double height = pageFormat.getHeight();
        if (a4) {
            boolean landscape = width > height;
            // A4 is 210 by 297 millimetres, turned into inches and then points; a landscape page
            // swaps the sides.
            width = (landscape ? 297 : 210) / 25.4 * J2Printer.PPI72;
            height = (landscape ? 210 : 297) / 25.4 * J2Printer.PPI72;
        }

        // Rounded up so the page always fits: Letter, at 612 by 792 points and scale 0.5, gives a
        // 306 by 396 image.
        image = new BufferedImage((int)Math.ceil(width * scale), (int)Math.ceil(height * scale), type);
        Graphics2D g2d = image.createGraphics();
        g2d.setColor(Color.white);
        g2d.fillRect(0, 0, image.getWidth(), image.getHeight());
        g2d.setColor(Color.black);
        g2d.scale(scale, scale);
        try {
            printPageable.print(g2d, pageFormat, pageNumber - 1);
        } catch (PrinterException e) {
            // PrinterException is checked, so it is rethrown wrapped for callers that don't
            // declare it.
            throw new RuntimeException(e);
        }
        g2d.dispose();

        if (numberOfPageImageBuffers > 0) {
            pageImages.put(key, image);
        }
        return image;
    }
}
