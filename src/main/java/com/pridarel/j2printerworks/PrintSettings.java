/*
 * Holds one set of page layout values and turns them into geometry: the page format to print in,
 * the band heights, and the body area left after margins, bands and gaps. Paper size lives in
 * PrintContext and orientation lives here, and both override whatever the stored format carries
 * each time it is read. PrintPageable draws from these values, and the preview cache keys its
 * images on getPageKey.
 */
package com.pridarel.j2printerworks;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.Arrays;
import java.util.List;

/**
 * Page layout: page format, margins, gaps, scale and the FIRST/REST headers and footers.
 * Margins and gaps are in inches; arrays are indexed by J2Printer.FIRST and REST.
 */
class PrintSettings {

    private PageFormat pageFormat;                   // Null until set: the job's default page
    /**
     * Kept apart from the format and applied on every read, so setOrientation changes the page
     * without a new format.
     */
    private int orientation = J2Printer.PORTRAIT;
    private double leftMargin = 0.5;
    private double rightMargin = 0.5;
    private double topMargin = 0.5;
    private double bottomMargin = 0.5;
    private double gapBelowHeader = 0.25;
    private double gapAboveFooter = 0.25;
    private double scale = 1.0;

    /**
     * Each array holds the FIRST entry and the REST entry; empty texts give no band.
     */
    private final Object[] leftHeader = {"", ""};
    private final Object[] centerHeader = {"", ""};
    private final Object[] rightHeader = {"", ""};
    private final Object[] leftFooter = {"", ""};
    private final Object[] centerFooter = {"", ""};
    private final Object[] rightFooter = {"", ""};
    private final Font[] headerFont = {new Font("SansSerif", Font.PLAIN, 10), new Font("SansSerif", Font.PLAIN, 10)};
    private final Font[] footerFont = {new Font("SansSerif", Font.PLAIN, 10), new Font("SansSerif", Font.PLAIN, 10)};
    private final int[] headerStyle = {J2Printer.NONE, J2Printer.NONE};
    private final int[] footerStyle = {J2Printer.NONE, J2Printer.NONE};

    PageFormat getPageFormat() {
        // With nothing stored, a printer job must already be set in PrintContext to supply the
        // default; a stored format is cloned, so changing the result leaves it alone.
        PageFormat format = pageFormat == null
            ? PrintContext.getPrinterJob().defaultPage() : (PageFormat)pageFormat.clone();
        Paper paper = format.getPaper();
        // The paper size always comes from PrintContext, replacing the format's own.
        paper.setSize(PrintContext.getPaperWidth(), PrintContext.getPaperHeight());
        // setPaper is needed because getPaper hands back a copy.
        format.setPaper(paper);
        format.setOrientation(orientation);
        return format;
    }

    void setPageFormat(PageFormat format) {
        // Stores a copy and splits out orientation and paper size, which getPageFormat reapplies.
        pageFormat = (PageFormat)format.clone();
        orientation = format.getOrientation();
        PrintContext.setPaperSize(format.getPaper().getWidth(), format.getPaper().getHeight());
    }

    void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    int getOrientation() {
        return orientation;
    }

    // Header and footer band heights in points: one line of text, or none when the texts are empty
    double getHeaderHeight(int firstOrRest) {
        return lineHeight(headerFont[firstOrRest], leftHeader[firstOrRest], centerHeader[firstOrRest], rightHeader[firstOrRest]);
    }

    double getFooterHeight(int firstOrRest) {
        return lineHeight(footerFont[firstOrRest], leftFooter[firstOrRest], centerFooter[firstOrRest], rightFooter[firstOrRest]);
    }

    private static double lineHeight(Font font, Object left, Object center, Object right) {
        // Concatenation makes a null text read "null", so only three empty strings give a height
        // of 0, which removes the band along with its gap.
        if (("" + left + center + right).length() == 0) {
            return 0;
        }
        // Height of a line that has both a capital and a descender, measured with antialiasing and
        // fractional metrics and no transform.
        return font.getLineMetrics("Xg", new FontRenderContext(null, true, true)).getHeight();
    }

    // The body area of a page, in points on the page
    Rectangle2D getBodyArea(int pageIndex) {
        int firstOrRest = pageIndex == 0 ? J2Printer.FIRST : J2Printer.REST;
        PageFormat format = getPageFormat();
        double header = getHeaderHeight(firstOrRest);
        double footer = getFooterHeight(firstOrRest);
        // For example, a 0.5-inch top margin, a 12-point header and a 0.25-inch gap put the body's
        // top 0.75 inch plus 12 points down.
        double top = topMargin * J2Printer.PPI72 + (header > 0 ? header + gapBelowHeader * J2Printer.PPI72 : 0);
        double bottom = bottomMargin * J2Printer.PPI72 + (footer > 0 ? footer + gapAboveFooter * J2Printer.PPI72 : 0);
        double left = leftMargin * J2Printer.PPI72;
        // Width takes both side margins off the page; height takes off the top and bottom computed
        // above.
        return new Rectangle2D.Double(left, top, format.getWidth() - left - rightMargin * J2Printer.PPI72,
                                      format.getHeight() - top - bottom);
    }

    // All that PrintPageable draws a page from, beside the page's own printable
    List<Object> getPageKey(int pageIndex) {
        int firstOrRest = pageIndex == 0 ? J2Printer.FIRST : J2Printer.REST;
        PageFormat format = getPageFormat();
        // Texts go in by their string form, so the key compares what is drawn.
        return Arrays.asList(format.getWidth(), format.getHeight(), getBodyArea(pageIndex), scale, topMargin, bottomMargin,
                             PrintContext.getStartingPageNumber(), headerFont[firstOrRest], headerStyle[firstOrRest],
                             footerFont[firstOrRest], footerStyle[firstOrRest],
                             String.valueOf(leftHeader[firstOrRest]), String.valueOf(centerHeader[firstOrRest]),
                             String.valueOf(rightHeader[firstOrRest]), String.valueOf(leftFooter[firstOrRest]),
                             String.valueOf(centerFooter[firstOrRest]), String.valueOf(rightFooter[firstOrRest]));
    }

    // Body size in body units: points divided by the scale
    double getBodyWidth() {
        // Width needs no page index: only the height depends on the FIRST or REST bands.
        return getBodyArea(0).getWidth() / scale;
    }

    double getBodyHeight(int pageIndex) {
        // For example, a body 600 points tall at scale 0.5 holds 1200 body units.
        return getBodyArea(pageIndex).getHeight() / scale;
    }

    void setLeftMargin(double d) { leftMargin = d; }
    double getLeftMargin() { return leftMargin; }
    void setRightMargin(double d) { rightMargin = d; }
    double getRightMargin() { return rightMargin; }
    void setTopMargin(double d) { topMargin = d; }
    double getTopMargin() { return topMargin; }
    void setBottomMargin(double d) { bottomMargin = d; }
    double getBottomMargin() { return bottomMargin; }
    void setGapBelowHeader(double d) { gapBelowHeader = d; }
    double getGapBelowHeader() { return gapBelowHeader; }
    void setGapAboveFooter(double d) { gapAboveFooter = d; }
    double getGapAboveFooter() { return gapAboveFooter; }
    /**
     * The scale divides body sizes here and multiplies drawing in PrintPageable; a scale of zero
     * would make the body size infinite.
     */
    void setScale(double d) { scale = d; }
    double getScale() { return scale; }

    void setLeftHeader(int firstOrRest, Object obj) { leftHeader[firstOrRest] = obj; }
    Object getLeftHeader(int firstOrRest) { return leftHeader[firstOrRest]; }
    void setCenterHeader(int firstOrRest, Object obj) { centerHeader[firstOrRest] = obj; }
    Object getCenterHeader(int firstOrRest) { return centerHeader[firstOrRest]; }
    void setRightHeader(int firstOrRest, Object obj) { rightHeader[firstOrRest] = obj; }
    Object getRightHeader(int firstOrRest) { return rightHeader[firstOrRest]; }
    void setLeftFooter(int firstOrRest, Object obj) { leftFooter[firstOrRest] = obj; }
    Object getLeftFooter(int firstOrRest) { return leftFooter[firstOrRest]; }
    void setCenterFooter(int firstOrRest, Object obj) { centerFooter[firstOrRest] = obj; }
    Object getCenterFooter(int firstOrRest) { return centerFooter[firstOrRest]; }
    void setRightFooter(int firstOrRest, Object obj) { rightFooter[firstOrRest] = obj; }
    Object getRightFooter(int firstOrRest) { return rightFooter[firstOrRest]; }
    void setHeaderFont(int firstOrRest, Font font) { headerFont[firstOrRest] = font; }
    Font getHeaderFont(int firstOrRest) { return headerFont[firstOrRest]; }
    void setFooterFont(int firstOrRest, Font font) { footerFont[firstOrRest] = font; }
    Font getFooterFont(int firstOrRest) { return footerFont[firstOrRest]; }
    void setHeaderStyle(int firstOrRest, int style) { headerStyle[firstOrRest] = style; }
    int getHeaderStyle(int firstOrRest) { return headerStyle[firstOrRest]; }
    void setFooterStyle(int firstOrRest, int style) { footerStyle[firstOrRest] = style; }
    int getFooterStyle(int firstOrRest) { return footerStyle[firstOrRest]; }
}
