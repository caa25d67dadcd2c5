// Stand-in for the lock maker's interface of a device that can be enrolled (taken into an account).
package com.prirevel.devices.interfaces;

import android.content.Context;

import com.prirevel.devices.models.DLDevice;

public interface EnrollableDevice {
    void enrollDevice(Context context, String alias, DLDevice.Continuation callback);
}
