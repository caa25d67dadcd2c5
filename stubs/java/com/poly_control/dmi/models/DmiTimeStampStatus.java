// Stand-in for the lock maker's SDK model: a status with the lock's local time (epoch seconds).
package com.poly_control.dmi.models;

public class DmiTimeStampStatus {
    private final int status;
    private final long localTime;

    public DmiTimeStampStatus(int status, long localTime) {
        this.status = status;
        this.localTime = localTime;
    }
}
