package com.pridarel.j2printerworks;

/**
 * Thrown by J2Printer.clone for an object that can't be serialized.
 */
public class CloneException extends RuntimeException {

    public CloneException(String message) {
        super(message);
    }
}
