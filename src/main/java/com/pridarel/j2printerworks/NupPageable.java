/*
 * Prints n pages of a wrapped pageable on each sheet, in a near-square grid that fills the sheet's
 * imageable area. Each page is scaled to fit its cell and drawn in reading order. nup must be at
 * least one.
 */
package com.pridarel.j2printerworks;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * n pages to a sheet: each page scaled alike in both directions into a grid cell, in reading order.
 */
class NupPageable implements Pageable, Printable {

    private final Pageable pageable;
    private final int nup;

    NupPageable(Pageable pageable, int nup) {
        this.pageable = pageable;
        this.nup = nup;
    }

    public int getNumberOfPages() {
        // Rounds up: 10 pages at 4 to a sheet make 3 sheets, and the last sheet holds pages 9 and
        // 10.
        return (pageable.getNumberOfPages() + nup - 1) / nup;
    }

    /**
     * A sheet takes the format of its first page.
     */
    public PageFormat getPageFormat(int sheetIndex) {
        return pageable.getPageFormat(sheetIndex * nup);
    }

    public Printable getPrintable(int sheetIndex) {
        return this;
    }

    public int print(Graphics g, PageFormat sheetFormat, int sheetIndex) throws PrinterException {

        if (sheetIndex >= getNumberOfPages()) {
            return NO_SUCH_PAGE;
        }

        // Columns round the square root up and rows cover the rest: nup 3 gives 2 by 2 with one
        // cell empty, and nup 6 gives 3 by 2.
        int columns = (int)Math.ceil(Math.sqrt(nup));
        int rows = (nup + columns - 1) / columns;
        double cellWidth = sheetFormat.getImageableWidth() / columns;
        double cellHeight = sheetFormat.getImageableHeight() / rows;

        for (int cell = 0; cell < nup && sheetIndex * nup + cell < pageable.getNumberOfPages(); cell++) {
            int pageIndex = sheetIndex * nup + cell;
            PageFormat pageFormat = pageable.getPageFormat(pageIndex);
            double scale = Math.min(cellWidth / pageFormat.getWidth(), cellHeight / pageFormat.getHeight());
            // A copy per cell keeps one cell's translate, clip and scale from carrying into the
            // next.
            Graphics2D g2d = (Graphics2D)g.create();
            g2d.translate(sheetFormat.getImageableX() + (cell % columns) * cellWidth,
                          sheetFormat.getImageableY() + (cell / columns) * cellHeight);
            // The clip is set before scaling, so it is in sheet units.
            g2d.clipRect(0, 0, (int)cellWidth, (int)cellHeight);
            g2d.scale(scale, scale);
            pageable.getPrintable(pageIndex).print(g2d, pageFormat, pageIndex);
            g2d.dispose();
        }

        return PAGE_EXISTS;
    }
}
