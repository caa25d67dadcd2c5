// Stand-in for the lock maker's SDK clock calls: set the lock's UTC clock and time zone, read its
// local time.
package com.poly_control.dmi;

import com.poly_control.dmi.exceptions.DmiException;
import com.poly_control.dmi.models.DmiStatus;
import com.poly_control.dmi.models.DmiTimeStampStatus;
import com.poly_control.dmi.models.TimeZoneTransition;

import java.util.List;

import org.jdeferred.Promise;

public class Dmi_AfiClient_Time {

    public static int setUtcTime(int epochSeconds, Dmi.BasicContinuation continuation) {
        continuation.run(setUtc(epochSeconds));
        return 0;
    }

    public static Promise<DmiStatus, DmiException, Void> setUtcTime(int epochSeconds) {
        return Dmi_AfiClient.status(setUtc(epochSeconds));
    }

    private static int setUtc(int epochSeconds) {
        return Dmi_AfiClient.call(true, (lock, user) -> {
            lock.setUtcTime(epochSeconds);
            return null;
        }).status;
    }

    public static Promise<DmiStatus, DmiException, Void> setTimeZoneInformation(Integer offset, List<TimeZoneTransition> transitions) {
        return Dmi_AfiClient.status(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.setTimeZone(offset, transitions);
            return null;
        }).status);
    }

    public static Promise<DmiTimeStampStatus, DmiException, Void> getLocalTime() {
        return Dmi_AfiClient.promise(Dmi_AfiClient.call(true, (lock, user) -> new DmiTimeStampStatus(0, lock.getLocalTime())));
    }
}
