// Stand-in for the lock maker's SDK device calls: identify, firmware-update mode, the extension
// module's network state, and the device information (type, hardware and firmware versions).
package com.poly_control.dmi;

public class Dmi_AfiClient_Device {

    public static int identify(Dmi.BasicContinuation continuation) {
        continuation.run(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.identify();
            return null;
        }).status);
        return 0;
    }

    public static int enableDfuModeWithContinuation(Dmi.BasicContinuation continuation) {
        continuation.run(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.enableDfuMode();
            return null;
        }).status);
        return 0;
    }

    public static int extensionModuleInitiateSetNetworkState(int networkState, Dmi.BasicContinuation continuation) {
        continuation.run(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.setExtensionNetworkState(networkState);
            return null;
        }).status);
        return 0;
    }

    /** Needs a session only (no login). deviceTypeInt is a DLDevice.DeviceModel ordinal. */
    public static int getDeviceInformation(Dmi.BasicDeviceInformationContinuation continuation) {
        Dmi_AfiClient.Result<Object[]> result = Dmi_AfiClient.call(false,
                (lock, user) -> new Object[]{lock.getDeviceInformation(), lock.getFirmwareId()});
        int[] info = result.value != null ? (int[]) result.value[0] : new int[7];
        String fwId = result.value != null ? (String) result.value[1] : "";
        continuation.run(result.status, info[0], info[1], info[2], info[3], info[4], info[5], info[6], fwId);
        return 0;
    }
}
