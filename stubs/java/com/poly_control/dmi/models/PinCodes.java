// Stand-in for the lock maker's SDK model: the PIN slots read from a lock.
package com.poly_control.dmi.models;

import java.util.List;

public class PinCodes {
    private final List<PinCode> pinCodes;

    public PinCodes(List<PinCode> pinCodes) {
        this.pinCodes = pinCodes;
    }

    public List<PinCode> getPinCodes() {
        return pinCodes;
    }
}
