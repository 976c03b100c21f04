package example;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;

import javax.swing.JFrame;

import com.pridarel.j2printerworks.J2Printer;

/**
 * The library's example: a few lines of text printed with a header and a footer,
 * written out as page images, then shown in the print preview.
 * Run with -Djava.awt.printerjob=printerstub.StubPrinterJob to print to the stand-in printer.
 */
public class PrintExample {

    public static void main(String[] args) throws Exception {

        // Java 17 no longer reads java.awt.printerjob itself, so the example does
        String jobClass = System.getProperty("java.awt.printerjob");
        PrinterJob job = jobClass == null ? PrinterJob.getPrinterJob()
            : (PrinterJob)Class.forName(jobClass).getConstructor().newInstance();

        Printable text = (Graphics g, PageFormat pf, int pageIndex) -> {
            g.setFont(new Font("Serif", Font.PLAIN, 14));
            for (int line = 0; line < 5; line++) {
                g.drawString("Page " + (pageIndex + 1) + ", line " + (line + 1), 10, 30 + 20 * line);
            }
            return Printable.PAGE_EXISTS;
        };
        Book book = new Book();
        book.append(text, new PageFormat(), 2);

        J2Printer printer = new J2Printer(job, book);
        printer.setLeftHeader("Example document");
        printer.setCenterFooter("Page {page}");
        printer.setHeaderStyle(J2Printer.LINE);
        printer.setSeparatePrintThread(false);
        printer.setPrintDialogUsed(false);
        printer.print();

        File dir = new File(args.length > 0 ? args[0] : System.getProperty("java.io.tmpdir"));
        for (int page = 1; page <= 2; page++) {
            printer.saveImageToJPEG(printer.getPageImage(page), new File(dir, "example-page" + page + ".jpg").getPath());
        }

        JFrame frame = new JFrame();
        printer.showPrintPreviewDialog(frame);
        System.exit(0);
    }
}
