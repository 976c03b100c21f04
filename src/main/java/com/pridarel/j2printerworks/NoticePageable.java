package com.pridarel.j2printerworks;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * The one page that an unlicensed copy appends to every document.
 */
class NoticePageable implements Pageable, Printable {

    public int getNumberOfPages() {
        return 1;
    }

    public PageFormat getPageFormat(int pageIndex) {
        return new PageFormat();
    }

    public Printable getPrintable(int pageIndex) {
        return this;
    }

    // Drawn whatever the index: in a Book the index is the page's place in the whole book
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        g.setFont(new Font("SansSerif", Font.PLAIN, 12));
        g.drawString("This copy is unlicensed.", (int)pageFormat.getImageableX(), (int)pageFormat.getImageableY() + 12);
        return PAGE_EXISTS;
    }
}
