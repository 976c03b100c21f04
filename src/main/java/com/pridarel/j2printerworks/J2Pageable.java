package com.pridarel.j2printerworks;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;

/**
 * A pageable with a page format of its own, which showPageSetupDialog(J2Pageable) sets.
 */
public interface J2Pageable extends Pageable {

    PageFormat getPageFormat();

    void setPageFormat(PageFormat pageFormat);
}
