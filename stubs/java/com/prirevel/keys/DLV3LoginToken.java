// Stand-in for the lock maker's V3 key enriched by a login token, which answers for its permissions.
package com.prirevel.keys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DLV3LoginToken extends DLV3Key {

    public DLV3LoginToken(String json) throws JSONException {
        super(json);
    }

    /** True if "permissions" has an entry with this "name". */
    public boolean hasPermission(String name) {
        try {
            JSONArray permissions = new JSONObject(getJsonObjectAsString()).optJSONArray("permissions");
            for (int i = 0; permissions != null && i < permissions.length(); i++) {
                if (name.equals(permissions.getJSONObject(i).optString("name"))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
