// Stand-in for the lock maker's SDK model: the handle of a stored PIN time rule.
package com.poly_control.dmi.models;

public class DmiTimeRestrictionHandle {
    private final int pinId;
    private final int handle;

    public DmiTimeRestrictionHandle(int pinId, int handle) {
        this.pinId = pinId;
        this.handle = handle;
    }
}
