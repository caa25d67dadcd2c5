// Stand-in for the lock maker's SDK model: the time restriction rules of one PIN.
package com.poly_control.dmi.models;

import java.util.List;

public class DmiPinCodesTimeRestrictionRules {
    private final List<PinCodeTimeRestrictionRule> rules;

    public DmiPinCodesTimeRestrictionRules(List<PinCodeTimeRestrictionRule> rules) {
        this.rules = rules;
    }
}
