// Stand-in for the lock maker's SDK model: the lock's PIN capacity.
package com.poly_control.dmi.models;

public class PinCodeInformation {
    private final int slots;
    private final int maxCodeLength;

    public PinCodeInformation(int slots, int maxCodeLength) {
        this.slots = slots;
        this.maxCodeLength = maxCodeLength;
    }
}
