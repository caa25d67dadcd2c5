// Stand-in for the lock maker's SDK model: the status a DMI promise resolves with.
package com.poly_control.dmi.models;

public class DmiStatus {
    private final int status;

    public DmiStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DmiStatus " + status;
    }
}
