// Stand-in for the lock maker's SDK model: one keypad PIN slot (an empty code clears it).
package com.poly_control.dmi.models;

public class PinCode {
    private final int id;
    private final int type;
    private final byte[] code;

    public PinCode(int id, int type, byte[] code) {
        this.id = id;
        this.type = type;
        this.code = code != null ? code : new byte[0];
    }

    public int getId() {
        return id;
    }

    public byte[] getCode() {
        return code;
    }
}
