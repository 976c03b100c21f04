/*
 * Runs a print on its own thread: printPages does the work, then the printer's printing flag and
 * current page are reset.
 */
package com.pridarel.j2printerworks;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints in the background: the threaded form of J2Printer.printNow.
 */
class PrintThread extends Thread {

    private final J2Printer printer;
    private final PrinterJob printerJob;
    private final PrintPageable pageable;

    PrintThread(J2Printer printer, PrinterJob printerJob, PrintPageable pageable) {
        this.printer = printer;
        this.printerJob = printerJob;
        this.pageable = pageable;
    }

    public void run() {

        try {
            printer.printPages(printerJob, pageable);
        } catch (PrinterException e) {
            // No caller to throw it to
            System.err.println(e);
        }

        // Reached after success and after a PrinterException alike, so the printer stops reporting
        // a run in progress.
        printer.setPrinting(false);
        printer.setPageBeingPrinted(0);
    }
}
