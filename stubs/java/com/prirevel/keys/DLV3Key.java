// Stand-in for the lock maker's V3 key: the key JSON ("serial_number", "login_token" in Base64,
// "permissions") of one lock.
package com.prirevel.keys;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class DLV3Key extends DLKey {
    private final String json;

    public DLV3Key(String json) throws JSONException {
        super(new JSONObject(json).getString("serial_number"));
        this.json = json;
    }

    public byte[] getLoginTokenBytes() {
        try {
            return Base64.getMimeDecoder().decode(new JSONObject(json).optString("login_token"));
        } catch (JSONException | IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public String getJsonObjectAsString() {
        return json;
    }
}
