// Stand-in for the lock maker's cloud "ekey v2" API: registering an older-generation (MWM) lock.
package com.danalock.webservices.danaserver.api;

import com.danalock.webservices.danaserver.ApiClient;
import com.danalock.webservices.danaserver.ApiException;
import com.danalock.webservices.danaserver.model.EkeyV2CreateMwmInclude;
import com.danalock.webservices.danaserver.model.Empty;

import org.jdeferred.Promise;

public class EkeyV2Api {
    private final ApiClient client;

    public EkeyV2Api(ApiClient client) {
        this.client = client;
    }

    public Promise<Empty, ApiException, Void> createLockBySerialNumberAsync(String macAddress, EkeyV2CreateMwmInclude body) {
        return client.call("POST", "ekey/v2/locks/" + macAddress, body, Empty.class);
    }
}
