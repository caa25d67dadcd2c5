// Stand-in for the lock maker's SDK model: the accessory (e.g. a keypad) a lock is paired with.
package com.poly_control.dmi.models;

import com.poly_control.dmi.Dmi_SerialNumber;

public class DevicePairing {
    private final int index;
    private final int type;
    private final Dmi_SerialNumber serialNumber;
    private final int deviceModel;

    public DevicePairing(int index, int type, Dmi_SerialNumber serialNumber, int deviceModel) {
        this.index = index;
        this.type = type;
        this.serialNumber = serialNumber;
        this.deviceModel = deviceModel;
    }

    public Dmi_SerialNumber getSerialNumber() {
        return serialNumber;
    }
}
