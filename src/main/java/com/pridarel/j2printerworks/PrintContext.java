package com.pridarel.j2printerworks;

import java.awt.print.PrinterJob;

/**
 * The print settings and state that every J2Printer shares.
 */
class PrintContext {

    static final PrintSettings settings = new PrintSettings();

    static final Object printLock = new Object();    // Held while a dialog or print run uses the job

    private static String param;                     // Startup settings
    private static PrinterJob printerJob;
    private static double paperWidth = 612;          // Paper size in points
    private static double paperHeight = 792;
    private static int startingPageNumber = 1;

    static void setParam(String startupSettings) {
        param = startupSettings;
    }

    // No licence key is issued with this copy, so it always runs unlicensed
    static boolean isLicensed() {
        return false;
    }

    static void setPrinterJob(PrinterJob job) {
        printerJob = job;
    }

    static PrinterJob getPrinterJob() {
        return printerJob;
    }

    static void setPaperSize(double width, double height) {
        paperWidth = width;
        paperHeight = height;
    }

    static double getPaperWidth() {
        return paperWidth;
    }

    static double getPaperHeight() {
        return paperHeight;
    }

    static void setStartingPageNumber(int number) {
        startingPageNumber = number;
    }

    static int getStartingPageNumber() {
        return startingPageNumber;
    }

    // Starts a print run with the page format that the current job accepts
    static void beginPrinting() {
        settings.setPageFormat(printerJob.validatePage(settings.getPageFormat()));
    }
}
