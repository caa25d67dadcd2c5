// Stand-in for the lock maker's SDK model: the lock's PIN settings (no setting is named by the app).
package com.poly_control.dmi.models;

import java.util.Map;

public class PinCodeSettings {
    public enum PinCodeSetting {
    }

    private final Map<PinCodeSetting, Integer> settings;

    public PinCodeSettings(Map<PinCodeSetting, Integer> settings) {
        this.settings = settings;
    }
}
