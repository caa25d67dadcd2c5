// Stand-in for the lock maker's cloud model: this phone's DMI client address.
package com.danalock.webservices.danaserver.model;

import com.google.gson.annotations.SerializedName;

public class ClientAddress {
    @SerializedName("serial_number")
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }
}
