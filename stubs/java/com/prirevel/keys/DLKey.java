// Stand-in for the lock maker's key base class: the key of one lock (its serial).
package com.prirevel.keys;

public class DLKey {
    public enum DLKeyType {
        V3
    }

    private final String deviceId;

    protected DLKey(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
