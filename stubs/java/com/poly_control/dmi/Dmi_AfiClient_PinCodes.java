// Stand-in for the lock maker's SDK keypad PIN calls: PIN slots 1..20, PIN settings and per-PIN
// time restriction rules, kept in the simulated lock.
package com.poly_control.dmi;

import com.poly_control.dmi.exceptions.DmiException;
import com.poly_control.dmi.models.DmiPinCodesTimeRestrictionRules;
import com.poly_control.dmi.models.DmiStatus;
import com.poly_control.dmi.models.DmiTimeRestrictionHandle;
import com.poly_control.dmi.models.PinCode;
import com.poly_control.dmi.models.PinCodeInformation;
import com.poly_control.dmi.models.PinCodeSettings;
import com.poly_control.dmi.models.PinCodeTimeRestrictionRule;
import com.poly_control.dmi.models.PinCodes;

import java.util.List;
import java.util.Map;

import org.jdeferred.Promise;

import stubs.lock.SimulatedLock;

public class Dmi_AfiClient_PinCodes {

    public static Promise<PinCodes, DmiException, Void> getPinCodes(byte[] ids) {
        return Dmi_AfiClient.promise(Dmi_AfiClient.call(true, (lock, user) -> new PinCodes(lock.getPinCodes(ids))));
    }

    public static Promise<PinCodeInformation, DmiException, Void> getInformation() {
        return Dmi_AfiClient.promise(Dmi_AfiClient.call(true,
                (lock, user) -> new PinCodeInformation(SimulatedLock.PIN_SLOTS, SimulatedLock.PIN_MAX_LENGTH)));
    }

    public static Promise<DmiStatus, DmiException, Void> setPinCodes(List<PinCode> pinCodes) {
        return Dmi_AfiClient.status(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.setPinCodes(pinCodes);
            return null;
        }).status);
    }

    public static Promise<PinCodeSettings, DmiException, Void> getSettings() {
        return Dmi_AfiClient.promise(Dmi_AfiClient.call(true, (lock, user) -> new PinCodeSettings(lock.getPinSettings())));
    }

    public static Promise<DmiStatus, DmiException, Void> setSettings(Map<PinCodeSettings.PinCodeSetting, Integer> settings) {
        return Dmi_AfiClient.status(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.setPinSettings(settings);
            return null;
        }).status);
    }

    public static Promise<DmiPinCodesTimeRestrictionRules, DmiException, Void> getTimeRestrictionRules(int pinId) {
        return Dmi_AfiClient.promise(Dmi_AfiClient.call(true,
                (lock, user) -> new DmiPinCodesTimeRestrictionRules(lock.getPinRules(pinId))));
    }

    public static Promise<DmiStatus, DmiException, Void> deletePinCodeRule(int pinId) {
        return Dmi_AfiClient.status(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.deletePinRules(pinId);
            return null;
        }).status);
    }

    public static Promise<DmiTimeRestrictionHandle, DmiException, Void> setTimeRestrictionRule(int pinId, PinCodeTimeRestrictionRule rule) {
        return Dmi_AfiClient.promise(Dmi_AfiClient.call(true,
                (lock, user) -> new DmiTimeRestrictionHandle(pinId, lock.addPinRule(pinId, rule))));
    }
}
