// Stand-in for the lock maker's advert of an older-generation (MWM) lock (see DLBleScanData).
package com.prirevel.blescans;

public class MWMBleScanData extends DLBleScanData {
    MWMBleScanData(String macAddress, byte[] payload) {
        super(macAddress, payload);
    }

    /** The lock already holds its key ("slek"), i.e. it is owned. */
    public boolean slekIsSet() {
        return flag(8);
    }
}
