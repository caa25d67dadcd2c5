// Stand-in for the lock maker's cloud model: a device login token (Base64), as the cloud sends it.
package com.danalock.webservices.danaserver.model;

import com.google.gson.annotations.SerializedName;

public class LoginToken {
    @SerializedName("serial_number")
    private String serialNumber;

    @SerializedName("login_token")
    private String loginToken;
}
