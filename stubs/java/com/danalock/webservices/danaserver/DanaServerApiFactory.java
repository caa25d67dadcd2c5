// Stand-in for the lock maker's cloud client factory: API objects that call the lock cloud with
// the access token saved through com.prirevel.ekey.User.
package com.danalock.webservices.danaserver;

import android.content.Context;

import com.danalock.webservices.danaserver.api.DevicesV1Api;
import com.danalock.webservices.danaserver.api.EkeyV2Api;
import com.danalock.webservices.danaserver.api.EkeyV3Api;
import com.prirevel.ekey.User;

public class DanaServerApiFactory {

    public static EkeyV3Api getEkeyV3Api(Context context) {
        return new EkeyV3Api(new ApiClient(User.getAccessToken(context)));
    }

    public static EkeyV2Api getEkeyV2Api(Context context) {
        return new EkeyV2Api(new ApiClient(User.getAccessToken(context)));
    }

    public static DevicesV1Api getDevicesV1Api(Context context) {
        return new DevicesV1Api(new ApiClient(User.getAccessToken(context)));
    }
}
