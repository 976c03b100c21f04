/*
 * Renders pages in a loop that checks cancel before each page and stops early when a page answers
 * NO_SUCH_PAGE. A lone Printable is printed until it answers NO_SUCH_PAGE.
 */
package printerstub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for a printer, as there is none on this machine. Selected with
 * -Djava.awt.printerjob=printerstub.StubPrinterJob.
 * print() renders each page at 72 dpi, for each copy, to copy<c>-page<p>.png in
 * the folder named by the property stubprinter.dir (default: stubprinter under
 * java.io.tmpdir). The print dialog answers OK, or Cancel when the property
 * stubprinter.dialog is "cancel"; the page dialog returns the validated format.
 */
public class StubPrinterJob extends PrinterJob {

    private Pageable pageable;
    private Printable printable;
    private PageFormat printableFormat;
    private int copies = 1;
    private String jobName = "";
    private volatile boolean cancelled;

    public void setPrintable(Printable painter) {
        setPrintable(painter, defaultPage());
    }

    public void setPrintable(Printable painter, PageFormat format) {
        printable = painter;
        printableFormat = format;
        pageable = null;
    }

    public void setPageable(Pageable document) {
        pageable = document;
        printable = null;
    }

    /**
     * Unlike the platform's PrinterJob, which shows a dialog, this job never asks the user; only
     * the property decides.
     */
    public boolean printDialog() {
        return !"cancel".equals(System.getProperty("stubprinter.dialog"));
    }

    public PageFormat pageDialog(PageFormat page) {
        return validatePage(page);
    }

    public PageFormat defaultPage(PageFormat page) {
        return (PageFormat)page.clone();
    }

    public PageFormat validatePage(PageFormat page) {
        return (PageFormat)page.clone();
    }

    public void print() throws PrinterException {
        cancelled = false;
        File dir = new File(System.getProperty("stubprinter.dir",
                new File(System.getProperty("java.io.tmpdir"), "stubprinter").getPath()));
        dir.mkdirs();
        for (int copy = 1; copy <= copies; copy++) {
            for (int index = 0; pageable == null || index < pageable.getNumberOfPages(); index++) {
                if (cancelled) {
                    return;
                }
                Printable page = pageable == null ? printable : pageable.getPrintable(index);
                PageFormat format = pageable == null ? printableFormat : pageable.getPageFormat(index);
                BufferedImage image = new BufferedImage((int)Math.ceil(format.getWidth()),
                        (int)Math.ceil(format.getHeight()), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.white);
                g.fillRect(0, 0, image.getWidth(), image.getHeight());
                g.setColor(Color.black);
                int result = page.print(g, format, index);
                g.dispose();
                if (result == Printable.NO_SUCH_PAGE) {
                    break;
                }
                try {
                    ImageIO.write(image, "png", new File(dir, "copy" + copy + "-page" + (index + 1) + ".png"));
                } catch (IOException e) {
                    throw new PrinterException(e.toString());
                }
            }
        }
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public int getCopies() {
        return copies;
    }

    public String getUserName() {
        return System.getProperty("user.name");
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
