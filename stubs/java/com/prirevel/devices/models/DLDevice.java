// Stand-in for the lock maker's device base class: a device seen in a BLE scan, with the status,
// device model and lock state types and the single pending callback.
package com.prirevel.devices.models;

import com.prirevel.blescans.DLBleScanData;
import com.prirevel.blescans.MWMBleScanData;

public abstract class DLDevice {

    public interface Continuation {
        void run(Status status);
    }

    public enum Status {
        OKAY, PermissionError, Busy, NotFound, DeviceError, ServerError;

        public static Status getStatusFromDmiIntStatus(int dmiStatus) {
            return getStatusFromDmiIntStatus(dmiStatus, 0);
        }

        /** DMI status 11 is a refusal by the lock; its AFI errors 1, 2 and 4 are about access. */
        public static Status getStatusFromDmiIntStatus(int dmiStatus, int afiError) {
            switch (dmiStatus) {
                case 0:
                case 0x10:
                case 0x12:
                    return OKAY;
                case 2:
                    return NotFound;
                case 4:
                    return Busy;
                case 5:
                    return PermissionError;
                case 11:
                    return afiError == 1 || afiError == 2 || afiError == 4 ? PermissionError : DeviceError;
                default:
                    return DeviceError;
            }
        }

        public static Status statusFromHttpResultCode(int httpResultCode) {
            if (httpResultCode >= 200 && httpResultCode < 300) {
                return OKAY;
            }
            if (httpResultCode == 401 || httpResultCode == 403) {
                return PermissionError;
            }
            return httpResultCode == 404 ? NotFound : ServerError;
        }
    }

    /** The order is the device type number the locks report. */
    public enum DeviceModel {
        MWM_V1, DMI_DANALOCK_V3, DMI_UNIVERSAL_MODULE_V3, DMI_DANAPAD_V3
    }

    public enum LockState {
        LATCHED, UNLATCHED, IN_RANGE, UNKNOWN
    }

    protected Continuation mCallback;
    protected DLBleScanData scanData;

    protected DLDevice(DLBleScanData scanData) {
        this.scanData = scanData;
    }

    public abstract void identify(Continuation callback);

    /** Runs and clears the pending callback. */
    protected void applyCallBack(Status status) {
        Continuation callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.run(status);
        }
    }

    protected void broadcastEvent(LockEvent event, String deviceId) {
        MLog.i("event ", event, ", device ", deviceId);
    }

    public String getDeviceId() {
        return scanData != null ? scanData.getDeviceId() : null;
    }

    public String getMacAddress() {
        return scanData != null ? scanData.getMacAddress() : null;
    }

    public DeviceModel getDeviceModel() {
        if (scanData instanceof MWMBleScanData) {
            return DeviceModel.MWM_V1;
        }
        return scanData != null && scanData.isUniversalModule() ? DeviceModel.DMI_UNIVERSAL_MODULE_V3 : DeviceModel.DMI_DANALOCK_V3;
    }

    public boolean isInRange() {
        return scanData != null;
    }

    public DLBleScanData getScanData() {
        return scanData;
    }
}
