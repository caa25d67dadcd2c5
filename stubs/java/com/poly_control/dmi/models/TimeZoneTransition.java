// Stand-in for the lock maker's SDK model: from this UTC time on, this offset (seconds) applies.
package com.poly_control.dmi.models;

public class TimeZoneTransition {
    private final int unixTimestamp;
    private final int offset;

    public TimeZoneTransition(int unixTimestamp, int offset) {
        this.unixTimestamp = unixTimestamp;
        this.offset = offset;
    }

    public int getUnixTimestamp() {
        return unixTimestamp;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        return unixTimestamp + "->" + offset;
    }
}
