// Stand-in for the lock maker's SDK bolt-mechanism calls: lock, unlock (a Universal Module pulses
// its outputs), the motor settings and the calibration of the end positions.
package com.poly_control.dmi;

import com.poly_control.dmi.exceptions.DmiException;
import com.poly_control.dmi.models.DmiStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jdeferred.Promise;

public class Dmi_AfiClient_Lock {

    public enum AFI_LOCK_MECHANISM_SETTING {
        SPEED, AUTO_LATCH, BRAKE_AND_GO_BACK, TWIST_ASSIST, BLOCKED_TO_BLOCKED;

        public static AFI_LOCK_MECHANISM_SETTING[] allSettings() {
            return values();
        }
    }

    public static int lock(Dmi.BasicContinuation continuation) {
        continuation.run(latch(true));
        return 0;
    }

    public static int unlock(Dmi.BasicContinuation continuation) {
        continuation.run(latch(false));
        return 0;
    }

    public static Promise<DmiStatus, DmiException, Void> lock() {
        return Dmi_AfiClient.status(latch(true));
    }

    public static Promise<DmiStatus, DmiException, Void> unlock() {
        return Dmi_AfiClient.status(latch(false));
    }

    private static int latch(boolean lock) {
        return Dmi_AfiClient.call(true, (simulatedLock, user) -> {
            simulatedLock.latch(lock);
            return null;
        }).status;
    }

    /** The map is never null (empty on failure). */
    public static int getSettings(Set<AFI_LOCK_MECHANISM_SETTING> which,
                                  Dmi.BasicSettingsEnumMapContinuation<AFI_LOCK_MECHANISM_SETTING> continuation) {
        Dmi_AfiClient.Result<Map<AFI_LOCK_MECHANISM_SETTING, Integer>> result =
                Dmi_AfiClient.call(true, (lock, user) -> lock.getSettings(which));
        continuation.run(result.status, result.value != null ? result.value : new HashMap<>());
        return 0;
    }

    public static int setSettings(Map<AFI_LOCK_MECHANISM_SETTING, Integer> values, Dmi.BasicContinuation continuation) {
        continuation.run(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.setSettings(values);
            return null;
        }).status);
        return 0;
    }

    public static int autoCalibrate(Dmi.BasicContinuation continuation) {
        continuation.run(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.autoCalibrate();
            return null;
        }).status);
        return 0;
    }

    public static int setCalibrationPoint_LockedPosition(Dmi.BasicContinuation continuation) {
        continuation.run(calibrationPoint(true));
        return 0;
    }

    public static int setCalibrationPoint_UnlockedPosition(Dmi.BasicContinuation continuation) {
        continuation.run(calibrationPoint(false));
        return 0;
    }

    private static int calibrationPoint(boolean locked) {
        return Dmi_AfiClient.call(true, (lock, user) -> {
            lock.setCalibrationPoint(locked);
            return null;
        }).status;
    }
}
