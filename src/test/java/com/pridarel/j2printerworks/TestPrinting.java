package com.pridarel.j2printerworks;

import java.awt.Graphics;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.nio.file.Files;

// Shared by the tests: the printer job that -Djava.awt.printerjob names (Java 17 no longer
// reads it itself), a fresh output folder for the stand-in printer, and a small document.
class TestPrinting {

    static PrinterJob job() throws Exception {
        return (PrinterJob)Class.forName(System.getProperty("java.awt.printerjob")).getConstructor().newInstance();
    }

    static File outputFolder() throws Exception {
        File dir = Files.createTempDirectory("printed").toFile();
        System.setProperty("stubprinter.dir", dir.getPath());
        return dir;
    }

    // A body of 200 x 100 units filled black at its top left
    static final Printable BLOCK = (Graphics g, PageFormat pf, int pageIndex) -> {
        g.fillRect((int)pf.getImageableX(), (int)pf.getImageableY(), 200, 100);
        return Printable.PAGE_EXISTS;
    };

    static Book book(int pages) {
        Book book = new Book();
        book.append(BLOCK, new PageFormat(), pages);
        return book;
    }

    // A printer with plain settings: letter portrait, 1-inch margins, no headers or footers
    static J2Printer printer(Book book) throws Exception {
        J2Printer printer = new J2Printer(job(), book);
        printer.setPaperSize(612, 792);
        printer.setOrientation(J2Printer.PORTRAIT);
        printer.setLeftMargin(1);
        printer.setRightMargin(1);
        printer.setTopMargin(1);
        printer.setBottomMargin(1);
        printer.setScale(1);
        printer.clearHeaders();
        printer.clearFooters();
        printer.setStartingPageNumber(1);
        printer.setPrintDialogUsed(false);
        return printer;
    }
}
