// Stand-in for the lock maker's interface of a device that locks and unlocks.
package com.prirevel.devices.interfaces;

import com.prirevel.devices.models.DLDevice;
import com.prirevel.devices.models.DanaDevice;

public interface LockableDevice {
    void unlock(DanaDevice.Continuation callback);

    void lock(DanaDevice.Continuation callback);

    DLDevice.LockState getLockState();
}
