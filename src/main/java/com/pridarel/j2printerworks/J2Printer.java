/*
 * Collects one or more Pageables, merges them into a single Book, wraps the result for n-up output
 * when asked, and prints it with a PrinterJob, either on the calling thread or on a PrintThread.
 * It can also show a modal print preview, show the page setup dialog, render pages to images, and
 * write a set of HTML pages with one JPEG per page. Page layout values (margins, headers, footers,
 * fonts, scale, orientation, paper size) live in the static PrintContext and its settings, and the
 * job sits in a static field, so every instance reads and writes the same values. Each setter
 * fires a property change event, and the print paths raise and clear the printing flag and the
 * page-being-printed value around each run. The constructors choose the printer job first, seed
 * the paper size from it, and only then apply the defaults.
 */
package com.pridarel.j2printerworks;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.beans.Beans;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * A fixed 32 by 32 component, so it can be placed in a visual builder, where paint shows a logo
 * icon only at design time. Its real work is the print API: getPageable assembles what is printed,
 * print or the preview dialog consume it, and setters notify PropertyChangeListeners through fire.
 */
public class J2Printer extends JComponent {

    public static final int FIRST = 1;               // Header and footer page selectors: first page or the rest
    public static final int REST = 0;

    public static final int NONE = 0;                // Header and footer border styles
    public static final int LINE = 1;
    public static final int BOX = 2;

    public static final int LANDSCAPE = 0;           // Orientations
    public static final int PORTRAIT = 1;
    public static final int REVERSE_LANDSCAPE = 2;

    public static final int CENTER = 0;              // Alignments
    public static final int LEFT = -1;
    public static final int RIGHT = 1;

    public static final int TOP = -1;
    public static final int BOTTOM = 1;

    public static final int PPI72 = 72;              // Points per inch

    /**
     * Passing this as a header or footer style is stored as BOX by setHeaderStyle and
     * setFooterStyle.
     */
    public static final int GLOBAL = -1;

    private transient Image logoImage;

    /**
     * Replaced by a new one-element Vector in setPageable, appended to by addPageable, and merged
     * in order by buildPageable each time getPageable is called.
     */
    private Vector pageables = new Vector();         // Pageables merged for printing
    private Vector pageableBackup = new Vector();
    private String printJobName;                     // Job name passed to the PrinterJob
    /**
     * Set from the job in setPrinterJob, with 1 when no job is given, and handed to the job by
     * both print paths; printPages prints nothing when it is zero or less.
     */
    private int numberOfCopies;
    private boolean printDialogUsed;                 // True if printDialog() is called
    private boolean separatePrintThread;             // Print on a separate thread
    /**
     * Raised by print and lowered in the finally block of printNow, with an event fired on each
     * change.
     */
    private boolean printing = false;
    /**
     * Holds the outcome of the last print dialog; it stays true when the dialog is not used.
     */
    private boolean printDialogResponse = true;      // User's response from the print dialog
    private boolean printPreviewClosed = true;
    /**
     * Reset to 0 when a foreground print ends.
     */
    private int pageBeingPrinted = 0;
    /**
     * Values above 1 make buildPageable wrap the merged pageable in a NupPageable; it is 0 until
     * initialize sets it to 1.
     */
    private int nup = 0;                             // Number of print pages per paper side
    /**
     * Preferred preview scale; getCurrentPrintPreviewScale reads the preview dialog instead of
     * this field.
     */
    private double printPreviewScale;
    private Dialog printPreviewPageSetupDialog;      // Current page setup dialog
    private int printPreviewPageNumber;
    private boolean printPreviewTwoPageDisplay;
    private boolean printPreviewPageSetupButton;
    /**
     * Static, so setting a job through any instance changes the job every instance prints with,
     * and cancelPrinting cancels that shared job.
     */
    private static PrinterJob printerJob = null;
    /**
     * Used for busy cursors, as the preview dialog owner in the no-argument overload, and by
     * printToHTML; it stays null until setParentFrame is called.
     */
    private Component parentFrame = null;

    /**
     * Created as a field initializer, so it already exists when the constructors call setters that
     * fire events.
     */
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);


    private static String version;

    private static String author;
    private static String buildDate;

    /**
     * Filled on the first preview that needs a Frame ancestor lookup and reused afterwards.
     */
    static Class containerClass;                     // Cached class for the frame lookup


    /**
     * Public and static, so it is shared by every instance and can be set from outside.
     */
    public static int modeFlag;


    static {

        // Static members initialize in textual order, so these three values are set before the
        // encodedStrings array; they call only static methods and do not read that array.
        version   = decodeString(fromScrambledChars(toScrambledChars("")));
        author    = decodeString(fromScrambledChars(toScrambledChars("")));
        buildDate = decodeString(fromScrambledChars(toScrambledChars("")));

    }

    /**
     * Holds 86 entries, indices 0 to 85, each passed once through fromScrambledChars at class
     * load; every use then passes the entry through decodeString again, so event names and file
     * name parts are recomputed on each call rather than cached.
     */
    private static String[] encodedStrings = {

        // [0]
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),

        // [10]
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),

        // [20]
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),

        // [30]
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),

        // [40]
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),

        // [50]
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),

        // [60]
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),

        // [70]
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),

        // [80]
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),
        fromScrambledChars(toScrambledChars("")),

    };



    public J2Printer() {
        // Passes a null job, which setPrinterJob replaces with the system default job.
        this("", (PrinterJob)null);
    }


    public J2Printer(Pageable pageable) {
        this("", (PrinterJob)null);
        setPageable(pageable);
    }


    public J2Printer(PrinterJob printerJob) {
        this("", printerJob);
    }


    public J2Printer(PrinterJob printerJob, Pageable pageable) {
        this("", printerJob);
        setPageable(pageable);
    }


    public J2Printer(String startupSettings) {
        this(startupSettings, (PrinterJob)null);
    }


    public J2Printer(String startupSettings, Pageable pageable) {
        // Passes the static printerJob field rather than null, so a job set earlier by any
        // instance is kept; on first use the field is null and setPrinterJob falls back to the
        // default job.
        this(startupSettings, printerJob);
        setPageable(pageable);
    }


    public J2Printer(String startupSettings, PrinterJob printerJob) {

        // Must come first: getPrinterJob reads the static field this sets, and defaultPage below
        // needs a job.
        setPrinterJob(printerJob);

        PrinterJob finalPrinterJob = getPrinterJob();
        // The default page of the chosen job supplies the starting paper width and height that
        // PrintContext stores.
        PageFormat pageFormat = finalPrinterJob.defaultPage();

        // Seed the paper size from the job's default page
        PrintContext.setPaperSize(pageFormat.getWidth(), pageFormat.getHeight());

        PrintContext.setPrinterJob(finalPrinterJob);

        // Runs last so its defaults, such as n-up 1 and a page number starting at 1, override
        // nothing set above except the pageable and settings it owns.
        initialize(startupSettings, new Book());

    }


    public J2Printer(String startupSettings, PrinterJob printerJob, Pageable pageable) {
        this(startupSettings, printerJob);
        setPageable(pageable);
    }


    /**
     * The boolean is not read; unlike the public constructors this neither sets the shared job nor
     * seeds the paper size, so both keep whatever values they had.
     */
    J2Printer(String startupSettings, boolean flag) {
        // Package-private constructor that skips the PrinterJob setup
        initialize(startupSettings, new Book());
        // Replaces the empty Book that initialize just set with another empty Book.
        setPageable(new Book());
    }


    private void initialize(String startupSettings, Pageable pageable) {

        // Applies the startup settings string to PrintContext before any other default is set.
        setParam(startupSettings);
        setPageable(pageable);
        // Matches the fixed preferred, minimum and maximum size of 32 by 32.
        setSize(32, 32);
        logoImage = null;
        // Sets n-up to 1, so buildPageable passes the merged pageable through unwrapped until a
        // caller asks for more pages per side.
        setNup(1);
        setStartingPageNumber(1);
        // Each of these setters fires an event, but no listener can have been added yet, so these
        // events reach nobody.
        setPrintPreviewScale(.5);
        setPrintPreviewPageSetupDialog(null);
        setPrintPreviewPageNumber(1);
        setPrintPreviewTwoPageDisplay(false);
        showPrintPreviewPageSetupButton(true);
        setPrintDialogUsed(true);
        setSeparatePrintThread(true);
        setLocale(null);

    }


    public void setParam(String param) {
        // Stored in the static PrintContext, so it applies to every instance.
        PrintContext.setParam(param);
    }


    public void setPrinterJob(PrinterJob printerJob) {

        // A null job is replaced by the system default job, given one copy and the job name held
        // in entry 84.
        if (printerJob == null) {
            // A null job means the system default job with one copy
            J2Printer.printerJob = PrinterJob.getPrinterJob();

            setNumberOfCopies(1);
            setPrintJobName(decodeString(encodedStrings[84]));

            if (modeFlag != 0) {
                J2Printer.printerJob = printerJob;
                setNumberOfCopies(printerJob.getCopies());
                setPrintJobName(printerJob.getJobName());
            }

        } else {
            // Take copies and name from the given job
            J2Printer.printerJob = printerJob;
            setNumberOfCopies(printerJob.getCopies());
            setPrintJobName(printerJob.getJobName());
        }

        // Notify listeners of the change
        fire(decodeString(encodedStrings[83]));

    }


    /**
     * Synchronized on this instance, but the field is static, so the lock does not order access
     * from other instances.
     */
    public synchronized PrinterJob getPrinterJob() {
        return printerJob;
    }


    public void clearPageable() {
        // Unlike setPageable, this fires no property change event.
        pageables = new Vector();
    }


    /**
     * Appends without firing an event; the new pageable is merged after the earlier ones on the
     * next getPageable call.
     */
    public void addPageable(Pageable pageable) {
        pageables.addElement(pageable);
    }


    /**
     * Returns an empty Book for no pageables and the single pageable itself, not a copy, for one.
     * For two or more it builds a Book in order: a 2-page and a 3-page pageable give 5 pages,
     * indices 0 and 1 from the first and 2 to 4 from the second.
     */
    public Pageable mergePageables(Vector vPageables) {

        int numberOfPageables = vPageables.size();

        if (numberOfPageables == 0) {
            return new Book();
        } else if (numberOfPageables == 1) {
            return (Pageable)vPageables.elementAt(0);
        }

        // Append every page of every pageable into one book
        Book masterBook = new Book();
        int numberOfPages;

        for (int pageableIndex = 0; pageableIndex < vPageables.size(); pageableIndex++) {

            Pageable pageable = (Pageable)vPageables.elementAt(pageableIndex);

            // A pageable reporting Pageable.UNKNOWN_NUMBER_OF_PAGES (-1) makes the inner loop run
            // zero times and adds none of its pages.
            numberOfPages = pageable.getNumberOfPages();

            for (int i = 0; i < numberOfPages; i++) {
                // Each appended page keeps the Printable and PageFormat of its source index, so
                // pages with different formats stay different in the merged Book.
                masterBook.append(pageable.getPrintable(i), pageable.getPageFormat(i));
            }

        }

        return masterBook;

    }


    /**
     * Used by getPageable to put the NoticePageable after the built pageable.
     */
    private Pageable combinePageables(Pageable headPageable, Pageable tailPageable) {

        return joinPageables(headPageable, tailPageable);

    }


    /**
     * Returns one input unchanged when the other has zero pages; otherwise builds a new Book with
     * all head pages then all tail pages, so heads of 2 pages and tails of 1 give 3 pages with the
     * tail at index 2.
     */
    public Pageable joinPageables(Pageable headPageable, Pageable tailPageable) {

        int numberOfPages = 0;
        Book newBook = null;


        // Only an exact count of 0 counts as empty; a count of -1 passes both checks and then adds
        // no pages in its loop.
        if (headPageable.getNumberOfPages() == 0) {
            return tailPageable;
        }
        if (tailPageable.getNumberOfPages() == 0) {
            return headPageable;
        }

        newBook = new Book();

        numberOfPages = headPageable.getNumberOfPages();
        for (int i = 0; i < numberOfPages; i++) {
            newBook.append(headPageable.getPrintable(i), headPageable.getPageFormat(i));
        }

        numberOfPages = tailPageable.getNumberOfPages();
        for (int i = 0; i < numberOfPages; i++) {
            newBook.append(tailPageable.getPrintable(i), tailPageable.getPageFormat(i));
        }

        return newBook;

    }


    public PageFormat showPageSetupDialog() {
        return showPageSetupDialog(null);
    }


    /**
     * Shows a wait cursor on the parent frame while the modal page dialog is open and resets it
     * once the dialog returns.
     */
    public PageFormat showPageSetupDialog(J2Pageable j2Pageable) {
        setBusyCursor(getParentFrame(), true);
        PageFormat pageFormat = showPageSetupDialogFor(j2Pageable);
        setBusyCursor(getParentFrame(), false);
        return pageFormat;
    }


    PageFormat showPageSetupDialogFor(J2Pageable j2Pageable) {

        PageFormat pageFormat = null;
        PageFormat returnPageFormat = null;

        // Points PrintContext at the current shared job before the dialog and again after it, so
        // PrintContext and this class use the same job.
        PrintContext.setPrinterJob(getPrinterJob());

        if (j2Pageable == null) {
            // With no pageable given, the dialog starts from the global page format in
            // PrintContext.settings.
            pageFormat = PrintContext.settings.getPageFormat();
        } else {
            pageFormat = j2Pageable.getPageFormat();
        }

        // PrinterJob.pageDialog returns the original PageFormat when the user cancels, so a cancel
        // writes the unchanged format back below.
        returnPageFormat = getPrinterJob().pageDialog(pageFormat);

        // Store the result globally when no pageable is given
        if (j2Pageable == null) {
            // Stored globally, so it changes the page format for every instance.
            PrintContext.settings.setPageFormat(returnPageFormat);
            if (modeFlag != 0) {
                j2Pageable.setPageFormat(returnPageFormat);
            }
        } else {
            // Otherwise store it in the given pageable
            j2Pageable.setPageFormat(returnPageFormat);
        }

        PrintContext.setPrinterJob(getPrinterJob());

        return returnPageFormat;

    }


    public void print(Pageable pageable) {
        setPageable(pageable);
        print();
    }


    public void print() {

        // The busy cursor is cleared in the finally block even when printing throws; in background
        // mode it is cleared as soon as the thread has started, while printing may still be
        // running.
        setBusyCursor(getParentFrame(), true);
        // Raised before the work starts; printNow lowers it when it finishes, while
        // printInBackground does not touch it.
        setPrinting(true);
        // Called before either path so PrintContext is prepared for a new run before any page is
        // rendered.
        PrintContext.beginPrinting();

        try {
            if (isSeparatePrintThread()) {
                printInBackground();
                if (modeFlag != 0) {
                    printNow();
                }
            } else {
                printNow();
            }
        } finally {
            setBusyCursor(getParentFrame(), false);
        }

        return;

    }


    public void cancelPrinting() {
        printerJob.cancel();
    }


    /**
     * Prints on the calling thread and returns when the job is done or has failed.
     */
    void printNow() {

        // Move the component to the screen corner while printing
        Point savedLocation = getLocation();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(dim.width - 1, dim.height - 1);

        PrinterJob printerJob = getPrinterJob();
        // getPageable rebuilds the merged pageable and may append the notice pages.
        Pageable pageable = getPageable();

        Pageable finalPageable;



        // The pageable is wrapped with a reference to this instance before it is handed to the
        // job.
        finalPageable = new PrintPageable(this, pageable);
        printerJob.setPageable(finalPageable);


        printerJob.setJobName(getPrintJobName());
        // Name and copies are pushed to the job for every print, so changes made through the
        // setters take effect on the next run.
        printerJob.setCopies(getNumberOfCopies());


        try {
            printPages(printerJob, finalPageable);
        } catch (PrinterException e) {
            // A PrinterException becomes an unchecked RuntimeException whose message places the
            // job's message between two fixed text parts, so callers need not catch a checked
            // exception.
            throw new RuntimeException(decodeString(encodedStrings[52]) + e.getMessage() + decodeString(encodedStrings[53]));
        } finally {
            // Restore the component's location
            setLocation(savedLocation);
            // The finally block always restores the location, lowers the printing flag and resets
            // the page being printed to 0, whether the job succeeded, was declined or failed.
            repaint();
            setPrinting(false);
            setPageBeingPrinted(0);
        }

        return;

    }


    // Shows the print dialog if it is used, then prints: the foreground and the background run alike
    void printPages(PrinterJob printerJob, Pageable finalPageable) throws PrinterException {

        boolean returnResponse = true;

        // Nothing happens, not even the dialog, when the copy count is zero or less or the
        // pageable has no pages.
        if ((getNumberOfCopies() > 0 && finalPageable.getNumberOfPages() > 0)) {

            if (isPrintDialogUsed()) {
                // PrintContext.printLock is shared, so dialogs and print runs from different
                // instances or threads take turns, and PrintContext is pointed at this job just
                // before each use.
                synchronized (PrintContext.printLock) {
                    PrintContext.setPrinterJob(printerJob);
                    returnResponse = printerJob.printDialog();
                }
                // Stored and announced outside the lock, then the thread yields so listeners can
                // react before printing starts.
                setPrintDialogResponse(returnResponse);
                Thread.yield();
            }

            // Stays true when the dialog is not used, so the job prints without asking.
            if (returnResponse) {
                synchronized (PrintContext.printLock) {
                    PrintContext.setPrinterJob(printerJob);
                    // Holding printLock across the whole print call keeps another run from
                    // switching the job stored in PrintContext while pages render.
                    printerJob.print();
                }
            }

        }

    }


    /**
     * Does the same setup as printNow, then hands the job and pageable to a PrintThread and
     * returns at once.
     */
    void printInBackground() {

        // Move the component to the screen corner while printing
        Point savedLocation = getLocation();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(dim.width - 1, dim.height - 1);

        PrinterJob printerJob = getPrinterJob();
        Pageable pageable = getPageable();

        PrintPageable finalPageable;

        finalPageable = new PrintPageable(this, pageable);
        printerJob.setPageable(finalPageable);

        printerJob.setJobName(getPrintJobName());
        printerJob.setCopies(getNumberOfCopies());

        try {
            PrintThread printThread = new PrintThread(this, printerJob, finalPageable);
            // An exception while creating or starting the thread is only written to standard
            // error; the caller is not told.
            printThread.start();
        } catch (Exception e) {
            System.err.println(decodeString(encodedStrings[69]) + e);
        }

        // Restore the component's location
        setLocation(savedLocation);
        repaint();

        return;

    }


    public void showPrintPreviewDialog(Container container, Pageable pageable) {
        setPageable(pageable);
        showPrintPreviewDialog(container);
    }


    /**
     * Wraps the modal preview in a wait cursor on the given component; the cursor resets only
     * after the dialog has closed.
     */
    public void showPrintPreviewDialog(Component parentFrame) {
        setBusyCursor(parentFrame, true);
        Pageable pageable = getPageable();
        showPrintPreviewFor(parentFrame, pageable);
        setBusyCursor(parentFrame, false);
    }


    public void showPrintPreviewDialog() {
        // Uses the stored parent frame, which can be null; a hidden frame is then created as the
        // owner.
        showPrintPreviewDialog(getParentFrame());
    }


    public void showPrintPreviewDialog(Pageable pageable) {
        setPageable(pageable);
        showPrintPreviewDialog();
    }


    private void showPrintPreviewFor(Component parent, Pageable pageable) {

        // Lowered before the dialog opens and raised after it closes, each with an event, so
        // listeners can tell when the modal preview is up.
        setPrintPreviewClosed(false);

        Frame nearestFrame;
        PrintPreviewDialog printPreviewDialog;


        // Uses the parent when it is a Frame; otherwise it looks for the nearest ancestor of a
        // class loaded by name from entry 32, caching that class in containerClass on first use.
        nearestFrame = (parent instanceof Frame)
            ? (Frame)parent : (Frame)SwingUtilities.getAncestorOfClass(containerClass == null
            ? (containerClass = loadClass(decodeString(encodedStrings[32]))) : containerClass, parent);

        JFrame hiddenFrame = null;
        if (nearestFrame == null) {
            // With no Frame found, a new JFrame is made only to own the dialog and is disposed
            // afterwards.
            nearestFrame = hiddenFrame = new JFrame();
        }

        // The dialog is modal, so setVisible blocks until the user closes it; finish and dispose
        // then run before the closed flag is raised.
        printPreviewDialog = new PrintPreviewDialog(nearestFrame, true, this, pageable);
        printPreviewDialog.setVisible(true);
        printPreviewDialog.finish();
        printPreviewDialog.dispose();
        printPreviewDialog = null;
        if (hiddenFrame != null) {
            hiddenFrame.dispose();
        }

        setPrintPreviewClosed(true);

        return;

    }


    /**
     * Read by the preview dialog through isPrintPreviewPageSetupButton; initialize turns it on.
     */
    public void showPrintPreviewPageSetupButton(boolean b) {
        printPreviewPageSetupButton = b;
        return;
    }


    boolean isPrintPreviewPageSetupButton() {
        return printPreviewPageSetupButton;
    }


    /**
     * Stored through a static method of PrintPreviewDialog, keyed with this instance.
     */
    public void setPrintPreviewString(String key, String value) {
        PrintPreviewDialog.setPrintPreviewString(this, key, value);
        return;
    }


    /**
     * Only components that are RootPaneContainers are affected; null or any other component is
     * ignored. True shows the glass pane with a wait cursor, so it covers the content, and false
     * hides it with the default cursor.
     */
    public static void setBusyCursor(Component component, boolean b) {

        // Shows a wait cursor over the component using its glass pane

        if (component != null && component instanceof RootPaneContainer) {

            RootPaneContainer rootPaneContainer = (RootPaneContainer)component;
            Component componentGlassPane = rootPaneContainer.getGlassPane();

            Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
            Cursor defCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

            Cursor actualCursor = b ? waitCursor : defCursor;

            component.setCursor(actualCursor);
            // Set on both the component and its glass pane, since the pane, once visible, is what
            // lies under the mouse.
            componentGlassPane.setCursor(actualCursor);

            componentGlassPane.setVisible(b);

        }

    }


    public void setParentFrame(Component component) {
        parentFrame = component;
    }


    public Component getParentFrame() {
        return parentFrame;
    }


    /**
     * Uses scale 1.0, color and a4 false, over the pageable that getPageable builds, so notice
     * pages are included.
     */
    public BufferedImage getPageImage(int inputPageNumber) {
        return getPageImage(inputPageNumber, 1.0, true, false);
    }


    /**
     * Builds a fresh pageable with getPageable on each call.
     */
    public BufferedImage getPageImage(int inputPageNumber, double scale, boolean color, boolean a4) {
        return getPageImage(getPageable(), inputPageNumber, scale, color, a4);
    }


    public BufferedImage getPageImage(Pageable pageable, int inputPageNumber, double scale, boolean color, boolean a4) {
        return PrintPreviewDialog.getPageImage(this, pageable, inputPageNumber, scale, color, a4);
    }


    public void setNumberOfPageImageBuffers(int n) {
        PrintPreviewDialog.setNumberOfPageImageBuffers(n);
    }


    public void setPageImagesMonochrome(boolean monochrome) {
        PrintPreviewDialog.setPageImagesMonochrome(monochrome);
    }


    /**
     * Encodes with the com.sun.image.codec.jpeg encoder; try-with-resources closes the file even
     * when encoding fails. An IOException is only printed, so the caller cannot tell whether the
     * file was written.
     */
    public void saveImageToJPEG(BufferedImage bufferedImage, String filename) {
        try (FileOutputStream out = new FileOutputStream(filename)) {
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            encoder.encode(bufferedImage);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    /**
     * Writes a frameset index page, a contents page, then one HTML page and one JPEG per page into
     * the directory; any IOException is printed and the remaining files are skipped.
     */
    public void printToHTML(String htmlDirectory, String indexPageName, double scale) {

        setBusyCursor(parentFrame, true);

        String baseName = null;
        String nextPageName = null;
        Pageable pageable = null;
        BufferedImage image;
        int numberOfPages = 0;


        try {

            // A null or empty directory means the current directory.
            if (htmlDirectory == null || htmlDirectory.equals("")) {
                htmlDirectory = ".";
            }

            // A null or empty name takes the default from entry 30; any other name gets the suffix
            // from entry 20 appended unless it already ends with it, compared in lower case.
            if (indexPageName == null || indexPageName.equals("")) {
                indexPageName = decodeString(encodedStrings[30]);
            } else if (!indexPageName.toLowerCase().endsWith(decodeString(encodedStrings[20]))) {
                indexPageName += decodeString(encodedStrings[20]);
            }

            pageable = getPageable();
            numberOfPages = pageable.getNumberOfPages();

            // With no pages nothing is written; the cursor is reset here because this return skips
            // the reset at the end.
            if (numberOfPages == 0) {

                setBusyCursor(parentFrame, false);

                return;

            }

            // Drops the last five characters of the index page name to get the base name used in
            // every other file name.
            baseName = indexPageName.substring(0, indexPageName.length() - 5);

            // A separator is appended only when missing, so "out" and "out" plus a separator give
            // the same paths.
            if (!htmlDirectory.endsWith(File.separator)) {
                htmlDirectory += File.separator;
            }

            // Write out frameset page
            BufferedWriter indexWriter = new BufferedWriter(new FileWriter(htmlDirectory + indexPageName, false));

            writeLine(indexWriter, decodeString(encodedStrings[10]));
            writeLine(indexWriter, decodeString(encodedStrings[25]));
            writeLine(indexWriter, decodeString(encodedStrings[6]) + baseName + decodeString(encodedStrings[14]));
            writeLine(indexWriter, decodeString(encodedStrings[6]) + baseName + decodeString(encodedStrings[13]));
            writeLine(indexWriter, decodeString(encodedStrings[11]));

            indexWriter.flush();
            indexWriter.close();

            // Write out table of contents page
            indexWriter = new BufferedWriter(new FileWriter(htmlDirectory
                                            + baseName + decodeString(encodedStrings[26]), false));

            writeLine(indexWriter, decodeString(encodedStrings[16]));
            writeLine(indexWriter, decodeString(encodedStrings[7]));

            // Writes one contents entry per page, with page numbers from 1 to the page count.
            for (int pageNumber = 1; pageNumber <= numberOfPages; pageNumber++) {

                writeLine(indexWriter, decodeString(encodedStrings[15]));
                writeLine(indexWriter, decodeString(encodedStrings[27]) + baseName
                        + decodeString(encodedStrings[19]) + pageNumber + decodeString(encodedStrings[31]));

                writeLine(indexWriter, decodeString(encodedStrings[8]) + pageNumber + decodeString(encodedStrings[23]));
                writeLine(indexWriter, decodeString(encodedStrings[28]));

            }

            writeLine(indexWriter, decodeString(encodedStrings[24]));

            indexWriter.flush();
            indexWriter.close();

            // Write out body pages and page image JPEGs, each linking to the next page
            BufferedWriter bodyWriter;

            for (int pageNumber = 1; pageNumber <= numberOfPages; pageNumber++) {

                // Write a body page
                bodyWriter = new BufferedWriter(new FileWriter(htmlDirectory + baseName
                             + decodeString(encodedStrings[19]) + pageNumber + decodeString(encodedStrings[20]), false));

                writeLine(bodyWriter, decodeString(encodedStrings[18]) + pageNumber);
                writeLine(bodyWriter, decodeString(encodedStrings[17]));

                nextPageName = null;

                // The last page links back to the first
                if (pageNumber + 1 <= numberOfPages) {
                    nextPageName = decodeString(encodedStrings[27]) + baseName + decodeString(encodedStrings[19]) + (pageNumber + 1) + decodeString(encodedStrings[22]);
                } else {
                    nextPageName = decodeString(encodedStrings[27]) + baseName + decodeString(encodedStrings[19]) + 1 + decodeString(encodedStrings[22]);
                }

                writeLine(bodyWriter, nextPageName);
                writeLine(bodyWriter, decodeString(encodedStrings[12]) + baseName
                        + decodeString(encodedStrings[19]) + pageNumber + decodeString(encodedStrings[29]));

                writeLine(bodyWriter, decodeString(encodedStrings[9]));

                // Close body page
                bodyWriter.flush();
                bodyWriter.close();

                // Write out the JPEG image of the body page
                image = getPageImage(pageable, pageNumber, scale, true, true);
                saveImageToJPEG(image, htmlDirectory + baseName
                                + decodeString(encodedStrings[19]) + pageNumber + decodeString(encodedStrings[21]));

            }

        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        setBusyCursor(parentFrame, false);

    }


    /**
     * Adds the platform line separator after each string.
     */
    private void writeLine(BufferedWriter writer, String string) throws IOException {
        writer.write(string);
        writer.newLine();
        return;
    }


    private Image loadImage(String name) {

        Image returnImage = null;

        try {
            // Any failure, such as a missing resource or content that is not an ImageProducer, is
            // caught and gives null.
            returnImage = createImage((ImageProducer)getClass().getResource(name).getContent());
        } catch (Exception e) {
            // Just return null if fails
        }

        return returnImage;

    }


    /**
     * The logo is loaded on first paint; a failed load leaves it null, so the load is tried again
     * on every later paint.
     */
    public synchronized void paint(Graphics g) {

        Graphics2D g2d = (Graphics2D)g;

        if (logoImage == null) {
            logoImage = loadImage(decodeString(encodedStrings[42]));
        }

        // Draw the icon only at design time
        if (logoImage != null && Beans.isDesignTime()) {
            g2d.drawImage(logoImage, 0, 0, this);
        }

    }


    public Dimension getPreferredSize() {
        // Minimum and maximum return the same value, so layout managers keep the component at 32
        // by 32.
        return new Dimension(32, 32);
    }


    public Dimension getMinimumSize() {
        return getPreferredSize();
    }


    public Dimension getMaximumSize() {
        return getPreferredSize();
    }


    /**
     * Prints the prompt from entry 71, then blocks until one byte can be read from standard input;
     * any read error is ignored.
     */
    private static void waitForInput() {

        System.out.println(decodeString(encodedStrings[71]));

        try {
            System.in.read();
        } catch (Exception exception) {
        }

        return;

    }


    /**
     * Deep-copies an object by serializing and deserializing it.
     * The object must be Serializable; otherwise a CloneException is thrown.
     */
    public static Object clone(Object object) {
        // The whole object graph reachable from the object must be serializable; transient fields
        // come back with their default values, not copied.
        Object copy = null;
        try {
            // Write the object out to a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);
            out.flush();
            byte[] serializedObject = bos.toByteArray();
            out.close();
            // Read the copy back
            ByteArrayInputStream bis = new ByteArrayInputStream(serializedObject);
            ObjectInputStream in = new ObjectInputStream(bis);
            // Returns a new object, so later changes to the copy do not reach the original.
            copy = in.readObject();
            in.close();
        } catch (Exception e) {
            throw new CloneException(e.toString() + decodeString(encodedStrings[35])
                        + object.toString() + decodeString(encodedStrings[37])
                        + decodeString(encodedStrings[36]));
        }
        return copy;
    }


    public void setPageFormat(PageFormat pageFormat) {
        // Stored in the static settings, so every instance sees the new format.
        PrintContext.settings.setPageFormat(pageFormat);
        return;
    }


    public PageFormat getPageFormat() {
        return PrintContext.settings.getPageFormat();
    }


    /**
     * Makes an empty panel sized to the body area of the given page.
     */
    public JPanel makePagePanel(int pageIndex) {

        JPanel pagePanel = new JPanel();
        int width = (int)PrintContext.settings.getBodyWidth();
        // The height depends on the page index, while the width is the same for all pages; both
        // are cut to whole numbers, so a body of 451.8 by 648.9 gives a 451 by 648 panel.
        int height = (int)PrintContext.settings.getBodyHeight(pageIndex);
        Dimension dim = new Dimension(width, height);
        pagePanel.setSize(dim);
        pagePanel.setPreferredSize(dim);

        return pagePanel;

    }


    public double getBodyWidth() {
        return PrintContext.settings.getBodyWidth();
    }


    public double getBodyHeight(int pageNumber) {
        return PrintContext.settings.getBodyHeight(pageNumber);
    }


    public void setPageable(Pageable pageable) {
        // Drops any pageables added earlier with addPageable; only this one remains.
        pageables = new Vector();
        pageables.addElement(pageable);
        fire(decodeString(encodedStrings[81]));
    }


    /**
     * Rebuilds on every call, so each call can return a new Book reflecting the current pageables
     * and n-up value.
     */
    public synchronized Pageable getPageable() {

        Pageable builtPageable = buildPageable();

        // When PrintContext reports no license, a NoticePageable is joined after the content, so
        // its pages print, preview and export last.
        if (!PrintContext.isLicensed()) {

            Pageable noticePageable = new NoticePageable();
            builtPageable = combinePageables(builtPageable, noticePageable);

        }

        return builtPageable;

    }


    synchronized Pageable buildPageable() {

        // Merged first, then wrapped, so n-up places pages from all pageables together.
        Pageable pageable = mergePageables(pageables);

        // A value of 0 or 1 leaves the merged pageable unwrapped.
        if (nup > 1) {
            pageable = new NupPageable(pageable, nup);
        }

        return pageable;

    }


    public void setPrintJobName(String string) {
        printJobName = string;
        // Fires even when the new name equals the old one, since both event values are null.
        fire(decodeString(encodedStrings[45]));
    }


    public synchronized String getPrintJobName() {
        return printJobName;
    }


    public void setNumberOfCopies(int inputNumberOfCopies) {
        numberOfCopies = inputNumberOfCopies;
        fire(decodeString(encodedStrings[82]));
    }


    public synchronized int getNumberOfCopies() {
        return numberOfCopies;
    }


    public void setPrintDialogUsed(boolean b) {
        printDialogUsed = b;
        fire(decodeString(encodedStrings[59]));
    }


    public synchronized boolean isPrintDialogUsed() {
        return printDialogUsed;
    }


    public void setSeparatePrintThread(boolean b) {
        separatePrintThread = b;
        fire(decodeString(encodedStrings[47]));
    }


    public synchronized boolean isSeparatePrintThread() {
        return separatePrintThread;
    }


    /**
     * Package-private, so only print code in this package changes the flag.
     */
    void setPrinting(boolean b) {
        printing = b;
        fire(decodeString(encodedStrings[48]));
        // Give the property change listeners a chance to run
        Thread.yield();
    }


    public synchronized boolean isPrinting() {
        return printing;
    }


    void setPageBeingPrinted(int inputPageNumber) {
        pageBeingPrinted = inputPageNumber;
        // Each page change fires an event, so a listener can show progress during a print.
        fire(decodeString(encodedStrings[2]));
        // Give the property change listeners a chance to run
        Thread.yield();
    }


    public synchronized int getPageBeingPrinted() {
        return pageBeingPrinted;
    }


    void setPrintDialogResponse(boolean b) {
        printDialogResponse = b;
        fire(decodeString(encodedStrings[54]));
        // Give the property change listeners a chance to run
        Thread.yield();
    }


    public synchronized boolean isPrintDialogResponse() {
        return printDialogResponse;
    }


    /**
     * Set false before and true after the modal preview in showPrintPreviewFor.
     */
    void setPrintPreviewClosed(boolean b) {
        printPreviewClosed = b;
        fire(decodeString(encodedStrings[64]));
        // Give the property change listeners a chance to run
        Thread.yield();
    }


    public synchronized boolean isPrintPreviewClosed() {
        return printPreviewClosed;
    }


    public void setPrintPreviewScale(double inputPrintPreviewScale) {
        printPreviewScale = inputPrintPreviewScale;
        fire(decodeString(encodedStrings[85]));
    }


    public synchronized double getPrintPreviewScale() {
        return printPreviewScale;
    }


    /**
     * Reads the scale from PrintPreviewDialog, not the preferred scale stored in this instance.
     */
    public synchronized double getCurrentPrintPreviewScale() {
        return PrintPreviewDialog.getCurrentScale();
    }


    public void setPrintPreviewPageNumber(int inputPrintPreviewPageNumber) {
        printPreviewPageNumber = inputPrintPreviewPageNumber;
        fire(decodeString(encodedStrings[44]));
    }


    public synchronized int getPrintPreviewPageNumber() {
        return printPreviewPageNumber;
    }


    public synchronized int getCurrentPrintPreviewPageNumber() {
        // Comes from PrintPreviewDialog, so it can differ from the starting page stored here.
        return PrintPreviewDialog.getCurrentPageNumber();
    }


    public void setPrintPreviewTwoPageDisplay(boolean b) {
        printPreviewTwoPageDisplay = b;
        fire(decodeString(encodedStrings[51]));
    }


    public synchronized boolean isPrintPreviewTwoPageDisplay() {
        return printPreviewTwoPageDisplay;
    }


    /**
     * Reads the dialog's current display mode, not the preference stored here.
     */
    public synchronized boolean isCurrentPrintPreviewTwoPageDisplay() {
        return PrintPreviewDialog.isCurrentTwoPageDisplay();
    }


    public void setPrintPreviewPageSetupDialog(Dialog dialog) {
        printPreviewPageSetupDialog = dialog;
        fire(decodeString(encodedStrings[50]));
    }


    public synchronized Dialog getPrintPreviewPageSetupDialog() {
        return printPreviewPageSetupDialog;
    }


    public void setStartingPageNumber(int startingPageNumber) {
        // Stored in PrintContext, so all instances share one starting page number.
        PrintContext.setStartingPageNumber(startingPageNumber);
        fire(decodeString(encodedStrings[62]));
    }


    public synchronized int getStartingPageNumber() {
        return PrintContext.getStartingPageNumber();
    }


    /**
     * Read by buildPageable on the next getPageable call; pages already handed to a job are
     * unchanged.
     */
    public void setNup(int i) {
        nup = i;
        fire(decodeString(encodedStrings[41]));
    }


    public synchronized int getNup() {
        return nup;
    }


    /**
     * Fires four per-slot events through the font setters, then one more for the combined font.
     */
    public void setHeaderFooterFont(Font font) {
        setHeaderFont(FIRST, font);
        setHeaderFont(REST, font);
        setFooterFont(FIRST, font);
        setFooterFont(REST, font);
        fire(decodeString(encodedStrings[68]));
    }


    /**
     * Returns the first page header font only, even if the other fonts were set differently.
     */
    public synchronized Font getHeaderFooterFont() {
        return getHeaderFont(FIRST);
    }


    /**
     * Sets the first page and the rest alike; each call fires its own event.
     */
    public void setHeaderFont(Font font) {
        setHeaderFont(FIRST, font);
        setHeaderFont(REST, font);
    }


    public synchronized Font getHeaderFont() {
        return getHeaderFont(FIRST);
    }


    /**
     * The selector is FIRST or REST; the font is stored in the shared settings.
     */
    public void setHeaderFont(int firstOrRest, Font font) {
        PrintContext.settings.setHeaderFont(firstOrRest, font);
        fire(decodeString(encodedStrings[38]));
    }


    public synchronized Font getHeaderFont(int firstOrRest) {
        return PrintContext.settings.getHeaderFont(firstOrRest);
    }


    public void setFooterFont(Font font) {
        setFooterFont(FIRST, font);
        setFooterFont(REST, font);
    }


    public synchronized Font getFooterFont() {
        return getFooterFont(FIRST);
    }


    /**
     * Stored in the shared settings, so every instance uses this footer font.
     */
    public void setFooterFont(int firstOrRest, Font font) {
        PrintContext.settings.setFooterFont(firstOrRest, font);
        fire(decodeString(encodedStrings[46]));
    }


    public synchronized Font getFooterFont(int firstOrRest) {
        return PrintContext.settings.getFooterFont(firstOrRest);
    }


    /**
     * Applies the same object to the first page and to the rest, firing two events.
     */
    public void setLeftFooter(Object obj) {
        setLeftFooter(FIRST, obj);
        setLeftFooter(REST, obj);
    }


    /**
     * No-argument getters return the FIRST value, so a REST value set on its own is not reported
     * here.
     */
    public synchronized Object getLeftFooter() {
        return getLeftFooter(FIRST);
    }


    public void setLeftFooter(int firstOrRest, Object obj) {
        // A null value is replaced by the default text from entry 1 before it is stored.
        if (obj == null) {
            obj = decodeString(encodedStrings[1]);
        }
        PrintContext.settings.setLeftFooter(firstOrRest, obj);
        fire(decodeString(encodedStrings[0]));
    }


    public synchronized Object getLeftFooter(int firstOrRest) {
        return PrintContext.settings.getLeftFooter(firstOrRest);
    }


    public void setCenterFooter(Object obj) {
        setCenterFooter(FIRST, obj);
        setCenterFooter(REST, obj);
    }


    public synchronized Object getCenterFooter() {
        return getCenterFooter(FIRST);
    }


    public void setCenterFooter(int firstOrRest, Object obj) {
        // Null becomes the default from entry 61.
        if (obj == null) {
            obj = decodeString(encodedStrings[61]);
        }
        PrintContext.settings.setCenterFooter(firstOrRest, obj);
        fire(decodeString(encodedStrings[60]));
    }


    public synchronized Object getCenterFooter(int firstOrRest) {
        return PrintContext.settings.getCenterFooter(firstOrRest);
    }


    public void setRightFooter(Object obj) {
        setRightFooter(FIRST, obj);
        setRightFooter(REST, obj);
    }


    public synchronized Object getRightFooter() {
        return getRightFooter(FIRST);
    }


    public void setRightFooter(int firstOrRest, Object obj) {
        // Null becomes the default from entry 39.
        if (obj == null) {
            obj = decodeString(encodedStrings[39]);
        }
        PrintContext.settings.setRightFooter(firstOrRest, obj);
        fire(decodeString(encodedStrings[40]));
    }


    public synchronized Object getRightFooter(int firstOrRest) {
        return PrintContext.settings.getRightFooter(firstOrRest);
    }


    public void setLeftHeader(Object obj) {
        setLeftHeader(FIRST, obj);
        setLeftHeader(REST, obj);
    }


    public synchronized Object getLeftHeader() {
        return getLeftHeader(FIRST);
    }


    public void setLeftHeader(int firstOrRest, Object obj) {
        // Null becomes the default from entry 56.
        if (obj == null) {
            obj = decodeString(encodedStrings[56]);
        }
        PrintContext.settings.setLeftHeader(firstOrRest, obj);
        fire(decodeString(encodedStrings[55]));
    }


    public synchronized Object getLeftHeader(int firstOrRest) {
        return PrintContext.settings.getLeftHeader(firstOrRest);
    }


    public void setCenterHeader(Object obj) {
        setCenterHeader(FIRST, obj);
        setCenterHeader(REST, obj);
    }


    public synchronized Object getCenterHeader() {
        return getCenterHeader(FIRST);
    }


    public void setCenterHeader(int firstOrRest, Object obj) {
        // Unlike the other slots, a null center header becomes an empty string.
        if (obj == null) {
            obj = "";
        }
        PrintContext.settings.setCenterHeader(firstOrRest, obj);
        fire(decodeString(encodedStrings[63]));
    }


    public synchronized Object getCenterHeader(int firstOrRest) {
        return PrintContext.settings.getCenterHeader(firstOrRest);
    }


    public void setRightHeader(Object obj) {
        setRightHeader(FIRST, obj);
        setRightHeader(REST, obj);
    }


    public synchronized Object getRightHeader() {
        return getRightHeader(FIRST);
    }


    public void setRightHeader(int firstOrRest, Object obj) {
        // Null becomes the default from entry 57.
        if (obj == null) {
            obj = decodeString(encodedStrings[57]);
        }
        PrintContext.settings.setRightHeader(firstOrRest, obj);
        fire(decodeString(encodedStrings[58]));
    }


    public synchronized Object getRightHeader(int firstOrRest) {
        return PrintContext.settings.getRightHeader(firstOrRest);
    }


    /**
     * Sets the same style for the first page and the rest.
     */
    public void setHeaderStyle(int headerStyle) {
        setHeaderStyle(FIRST, headerStyle);
        setHeaderStyle(REST, headerStyle);
    }


    public synchronized int getHeaderStyle() {
        return getHeaderStyle(FIRST);
    }


    public void setHeaderStyle(int firstOrRest, int headerStyle) {
        // GLOBAL (-1) is stored as BOX, so getHeaderStyle never returns GLOBAL after this setter.
        if (headerStyle == GLOBAL) {
            headerStyle = BOX;
        }
        PrintContext.settings.setHeaderStyle(firstOrRest, headerStyle);
        fire(decodeString(encodedStrings[70]));
    }


    public synchronized int getHeaderStyle(int firstOrRest) {
        return PrintContext.settings.getHeaderStyle(firstOrRest);
    }


    public void setFooterStyle(int footerStyle) {
        setFooterStyle(FIRST, footerStyle);
        setFooterStyle(REST, footerStyle);
    }


    public synchronized int getFooterStyle() {
        return getFooterStyle(FIRST);
    }


    public void setFooterStyle(int firstOrRest, int footerStyle) {
        // GLOBAL (-1) is stored as BOX, like the header style.
        if (footerStyle == GLOBAL) {
            footerStyle = BOX;
        }
        PrintContext.settings.setFooterStyle(firstOrRest, footerStyle);
        fire(decodeString(encodedStrings[67]));
    }


    public synchronized int getFooterStyle(int firstOrRest) {
        return PrintContext.settings.getFooterStyle(firstOrRest);
    }


    /**
     * Clears both the first page and the rest, firing six events.
     */
    public void clearHeaders() {
        clearHeaders(FIRST);
        clearHeaders(REST);
    }


    public void clearHeaders(int firstOrRest) {
        // Empty strings are passed, not null, so the null defaults above are not applied.
        setLeftHeader(firstOrRest, "");
        setCenterHeader(firstOrRest, "");
        setRightHeader(firstOrRest, "");
    }


    public void clearFooters() {
        clearFooters(FIRST);
        clearFooters(REST);
    }


    public void clearFooters(int firstOrRest) {
        // Empty strings bypass the default footer texts, so all three footer slots end up blank.
        setLeftFooter(firstOrRest, "");
        setCenterFooter(firstOrRest, "");
        setRightFooter(firstOrRest, "");
    }


    public void setLeftMargin(double leftMargin) {
        // Stored in the shared settings; the body width and height reported here come from these
        // settings.
        PrintContext.settings.setLeftMargin(leftMargin);
        fire(decodeString(encodedStrings[34]));
    }


    public synchronized double getLeftMargin() {
        return PrintContext.settings.getLeftMargin();
    }


    public void setRightMargin(double rightMargin) {
        PrintContext.settings.setRightMargin(rightMargin);
        fire(decodeString(encodedStrings[65]));
    }


    public synchronized double getRightMargin() {
        return PrintContext.settings.getRightMargin();
    }


    public void setTopMargin(double topMargin) {
        PrintContext.settings.setTopMargin(topMargin);
        fire(decodeString(encodedStrings[3]));
    }


    public synchronized double getTopMargin() {
        return PrintContext.settings.getTopMargin();
    }


    public void setBottomMargin(double bottomMargin) {
        PrintContext.settings.setBottomMargin(bottomMargin);
        fire(decodeString(encodedStrings[43]));
    }


    public synchronized double getBottomMargin() {
        return PrintContext.settings.getBottomMargin();
    }


    public void setGapBelowHeader(double gapBelowHeader) {
        PrintContext.settings.setGapBelowHeader(gapBelowHeader);
        fire(decodeString(encodedStrings[66]));
    }


    public synchronized double getGapBelowHeader() {
        return PrintContext.settings.getGapBelowHeader();
    }


    public void setGapAboveFooter(double gapAboveFooter) {
        PrintContext.settings.setGapAboveFooter(gapAboveFooter);
        fire(decodeString(encodedStrings[49]));
    }


    public synchronized double getGapAboveFooter() {
        return PrintContext.settings.getGapAboveFooter();
    }


    public void setScale(double scale) {
        // Stored in the shared settings like the other layout values.
        PrintContext.settings.setScale(scale);
        fire(decodeString(encodedStrings[33]));
    }


    public synchronized double getScale() {
        return PrintContext.settings.getScale();
    }


    public void setOrientation(int orientation) {
        // Uses the LANDSCAPE, PORTRAIT and REVERSE_LANDSCAPE values declared above.
        PrintContext.settings.setOrientation(orientation);
        fire(decodeString(encodedStrings[5]));
    }


    public synchronized int getOrientation() {
        return PrintContext.settings.getOrientation();
    }


    /**
     * Overwrites the size seeded from the job's default page in the constructor, for all
     * instances.
     */
    public synchronized void setPaperSize(double width, double height) {
        PrintContext.setPaperSize(width, height);
        fire(decodeString(encodedStrings[4]));
    }


    public double getPaperWidth() {
        return PrintContext.getPaperWidth();
    }


    public double getPaperHeight() {
        return PrintContext.getPaperHeight();
    }


    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }


    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }


    protected void fire(String propertyName) {
        // With old and new values both null, PropertyChangeSupport always delivers the event, so
        // listeners get it even when the value has not changed.
        propertyChangeSupport.firePropertyChange(propertyName, null, null);
    }


    public static String getVersion() {
        return version;
    }


    /**
     * Shows a small about window with the version, author and build date.
     */
    public static void main(String[] args) {

        JFrame frame = new JFrame(decodeString(encodedStrings[76]));
        JLabel label = new JLabel();

        label.setFont(new Font(decodeString(encodedStrings[80]), Font.PLAIN, 11));
        label.setForeground(Color.black);
        label.setText(decodeString(encodedStrings[72]) + version + decodeString(encodedStrings[78]) + decodeString(encodedStrings[75]) +
                      author + decodeString(encodedStrings[77]) + buildDate + decodeString(encodedStrings[73]) + buildDate +
                      decodeString(encodedStrings[79]) + decodeString(encodedStrings[74]));

        label.setBorder(new EmptyBorder(10, 10, 10, 10));
        frame.getContentPane().add(label);
        frame.pack();
        frame.setSize(225, 210);

        Dimension frameSize = frame.getSize();
        Dimension screenSize = frame.getToolkit().getScreenSize();
        // Centers the window: on a 1920 by 1080 screen a 225 by 210 frame goes to (847, 435),
        // using integer division.
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        frame.getContentPane().setBackground(Color.white);
        frame.setResizable(false);
        frame.setVisible(true);

        // Added after the frame is shown; what happens on window events is left to
        // AboutWindowListener.
        frame.addWindowListener(new AboutWindowListener());

    }


    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Rethrown as an Error, so callers need not declare or catch a checked exception.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }


    /**
     * Used on every stored string before use; it works on a copy of the characters and returns a
     * new String of the same length.
     */
    private static String decodeString(String string) {

        char[] cs   = string.toCharArray();
        int    size = cs.length;

        // XOR each character with a key cycling over five values
        for (int i = 0; i < size; i++) {

            // The key depends only on the index modulo 5, so characters 0, 5, 10 and so on share
            // the same key.
            cs[i] ^= i%5 == 0 ? 54 : i%5 == 1 ? 90 : i%5 == 2 ? 29
                                                  : i%5 == 3 ? 36 : 6;

        }

        return new String(cs);

    }


    /**
     * Only a one-character string is changed, by flipping its lowest bit; empty and longer strings
     * come back unchanged.
     */
    private static char[] toScrambledChars(String string) {

        char[] cs = string.toCharArray();

        // Single-character strings get their one character flipped
        if (cs.length < 2) {
            if (cs.length != 0) {
                cs[0] ^= 1;
            }
        }

        return cs;

    }


    /**
     * Changes the array it is given in place, with its own five-value key, before building the
     * result.
     */
    private static String fromScrambledChars(char[] chars) {

        int length = chars.length;
        int i = 0;

        // XOR each character with a key cycling over five values
        while (i < length) {

            chars[i] ^= i%5 == 0 ? 60 : i%5 == 1 ? 13 : i%5 == 2 ? 121
                                            : i%5 == 3 ? 42 : 1;
            i++;

        }

        // Interned, so equal results share one String instance.
        return new String(chars).intern();

    }


}
