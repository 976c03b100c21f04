package com.pridarel.j2printerworks;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the About window of J2Printer.main ends the program.
 */
class AboutWindowListener extends WindowAdapter {

    public void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
