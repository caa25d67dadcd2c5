// Stand-in for the lock maker's SDK serial number / DMI address value (colon-separated hex).
package com.poly_control.dmi;

import java.util.Locale;

public class Dmi_SerialNumber {
    private final String value;

    /** Case is normalised to upper case; null stands for the unset address 00:00:00:00:00:00. */
    public Dmi_SerialNumber(String colonSeparated) {
        value = colonSeparated == null ? "00:00:00:00:00:00" : colonSeparated.trim().toUpperCase(Locale.ROOT);
    }

    public String colonSeparatedString() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dmi_SerialNumber && ((Dmi_SerialNumber) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
