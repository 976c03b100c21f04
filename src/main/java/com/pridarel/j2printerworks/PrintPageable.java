/*
 * Wraps a pageable so every page prints in the shared page format from PrintContext.settings: a
 * header band at the top margin, a footer band at the bottom margin, then the page's own printable
 * drawn into the body area. FIRST settings apply to page index 0 and REST settings to all others.
 * The body's size depends on the bands, so settings.getBodyArea decides where everything goes.
 * Page numbers count from PrintContext's starting number.
 */
package com.pridarel.j2printerworks;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * What J2Printer prints: each page of the given pageable in the settings' page format,
 * with its header and footer, and its body clipped, moved and scaled into the body area.
 */
class PrintPageable implements Pageable, Printable {

    static final String PAGE_NUMBER_TOKEN = "{page}";  // Replaced by the printed page number

    private final J2Printer printer;
    private final Pageable pageable;

    PrintPageable(J2Printer printer, Pageable pageable) {
        this.printer = printer;
        this.pageable = pageable;
    }

    public int getNumberOfPages() {
        return pageable.getNumberOfPages();
    }

    /**
     * Every page gets the same format, whatever the wrapped pageable asks for.
     */
    public PageFormat getPageFormat(int pageIndex) {
        return PrintContext.settings.getPageFormat();
    }

    public Printable getPrintable(int pageIndex) {
        return this;
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {

        if (pageIndex >= getNumberOfPages()) {
            return NO_SUCH_PAGE;
        }
        // Progress is recorded only during a print run, so rendering a preview image leaves it
        // alone.
        if (printer.isPrinting()) {
            printer.setPageBeingPrinted(pageIndex + 1);
        }

        PrintSettings settings = PrintContext.settings;
        int firstOrRest = pageIndex == 0 ? J2Printer.FIRST : J2Printer.REST;
        // With a starting number of 5, page index 2 prints as 7.
        String pageNumber = String.valueOf(PrintContext.getStartingPageNumber() + pageIndex);
        Rectangle2D body = settings.getBodyArea(pageIndex);
        double left = body.getX();                   // Header and footer bands span the body's width
        double width = body.getWidth();
        // A copy, so the fonts, clip and transform set here don't reach the caller's graphics.
        Graphics2D g2d = (Graphics2D)g.create();

        double headerHeight = settings.getHeaderHeight(firstOrRest);
        if (headerHeight > 0) {
            // The header's top sits at the top margin, converted from inches to points; its gap
            // argument is the space from the band's bottom down to the body.
            double top = settings.getTopMargin() * J2Printer.PPI72;
            drawBand(g2d, settings.getHeaderFont(firstOrRest), settings.getHeaderStyle(firstOrRest),
                     new Rectangle2D.Double(left, top, width, headerHeight), body.getY() - top - headerHeight,
                     pageNumber, settings.getLeftHeader(firstOrRest), settings.getCenterHeader(firstOrRest),
                     settings.getRightHeader(firstOrRest));
        }

        double footerHeight = settings.getFooterHeight(firstOrRest);
        if (footerHeight > 0) {
            // The footer ends at the bottom margin; its gap is negative, the distance from the
            // footer's top up to the body's bottom.
            double top = pageFormat.getHeight() - settings.getBottomMargin() * J2Printer.PPI72 - footerHeight;
            drawBand(g2d, settings.getFooterFont(firstOrRest), settings.getFooterStyle(firstOrRest),
                     new Rectangle2D.Double(left, top, width, footerHeight), body.getMaxY() - top,
                     pageNumber, settings.getLeftFooter(firstOrRest), settings.getCenterFooter(firstOrRest),
                     settings.getRightFooter(firstOrRest));
        }

        // The body, in a format whose imageable area is the body in body units
        double scale = settings.getScale();
        // For example, a body 540 points wide at scale 0.5 becomes a paper 1080 units wide, so the
        // page sees its whole body area with its imageable origin at 0,0.
        Paper paper = new Paper();
        paper.setSize(body.getWidth() / scale, body.getHeight() / scale);
        paper.setImageableArea(0, 0, body.getWidth() / scale, body.getHeight() / scale);
        PageFormat bodyFormat = new PageFormat();
        bodyFormat.setPaper(paper);

        // The bands were drawn before this clip, so it cannot cut them off; clipping before
        // translating keeps the clip in page coordinates.
        g2d.clip(body);
        g2d.translate(body.getX(), body.getY());
        g2d.scale(scale, scale);
        pageable.getPrintable(pageIndex).print(g2d, bodyFormat, pageIndex);
        g2d.dispose();

        return PAGE_EXISTS;
    }

    // Draws left, centre and right texts in a band; LINE rules it off from the body
    // at half the gap (a negative gap lies above the band), BOX frames it
    private static void drawBand(Graphics2D g2d, Font font, int style, Rectangle2D band, double gap,
                                 String pageNumber, Object leftText, Object centerText, Object rightText) {
        g2d.setFont(font);
        FontMetrics metrics = g2d.getFontMetrics();
        float baseline = (float)(band.getY() + metrics.getAscent());
        // Each text is taken by its string form, so a null text reads "null".
        String left = String.valueOf(leftText).replace(PAGE_NUMBER_TOKEN, pageNumber);
        String center = String.valueOf(centerText).replace(PAGE_NUMBER_TOKEN, pageNumber);
        String right = String.valueOf(rightText).replace(PAGE_NUMBER_TOKEN, pageNumber);
        // The left and right texts sit 2 points in from the band's ends; the centre text is
        // centred on its measured width.
        g2d.drawString(left, (float)band.getX() + 2, baseline);
        g2d.drawString(center, (float)(band.getCenterX() - metrics.stringWidth(center) / 2.0), baseline);
        g2d.drawString(right, (float)(band.getMaxX() - 2 - metrics.stringWidth(right)), baseline);
        if (style == J2Printer.LINE) {
            double y = gap > 0 ? band.getMaxY() + gap / 2 : band.getY() + gap / 2;
            g2d.draw(new Line2D.Double(band.getX(), y, band.getMaxX(), y));
        } else if (style == J2Printer.BOX) {
            g2d.draw(band);
        }
    }
}
