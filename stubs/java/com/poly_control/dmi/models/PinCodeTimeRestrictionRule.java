// Stand-in for the lock maker's SDK model: a time restriction rule of a PIN (opaque to the app).
package com.poly_control.dmi.models;

public class PinCodeTimeRestrictionRule {
}
