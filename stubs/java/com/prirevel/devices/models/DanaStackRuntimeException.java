// Stand-in for the lock maker's exception of a failed device stack call (DMI status, AFI error).
package com.prirevel.devices.models;

public class DanaStackRuntimeException extends RuntimeException {
    protected DanaStackRuntimeException(int dmiStatus) {
        super("DMI status " + dmiStatus);
    }

    protected DanaStackRuntimeException(int dmiStatus, int afiError) {
        super("DMI status " + dmiStatus + ", AFI error " + afiError);
    }
}
