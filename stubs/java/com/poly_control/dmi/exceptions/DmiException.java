// Stand-in for the lock maker's SDK exception: the failure of a DMI promise, from a status code.
package com.poly_control.dmi.exceptions;

public class DmiException extends Exception {
    private DmiException(String message) {
        super(message);
    }

    public static DmiException getExceptionFromDmiStatusInteger(int dmiStatus) {
        return new DmiException(dmiStatus == 9 ? "DMI status 9: firmware too old" : "DMI status " + dmiStatus);
    }
}
