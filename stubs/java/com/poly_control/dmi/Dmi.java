// Stand-in for the lock maker's BLE lock SDK (DMI) entry point: the phone's own DMI client address
// and the callback types of the SDK calls. Results always come through a callback, exactly once.
package com.poly_control.dmi;

import java.util.Map;

public class Dmi {
    static volatile Dmi_SerialNumber localAddress = new Dmi_SerialNumber(null);

    public interface BasicContinuation {
        void run(int status);
    }

    public interface BasicArrayContinuation {
        void run(int status, byte[] data);
    }

    public interface BasicDeviceInformationContinuation {
        void run(int dmiStatus, int deviceTypeInt, int hwMajor, int hwMinor, int hwPatch,
                 int fwMajor, int fwMinor, int fwPatch, String fwId);
    }

    public interface BasicSettingsEnumMapContinuation<E extends Enum<E>> {
        void run(int status, Map<E, Integer> settings);
    }

    /** May be called again at any time, also after a connect. */
    public static void initialize(Dmi_SerialNumber localDmiAddress) {
        localAddress = localDmiAddress;
    }

    public static void updateLocalDmiAddress(Dmi_SerialNumber localDmiAddress) {
        localAddress = localDmiAddress;
    }
}
