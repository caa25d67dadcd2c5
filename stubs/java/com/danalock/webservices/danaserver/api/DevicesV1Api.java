// Stand-in for the lock maker's cloud "devices v1" API: the login token of a device.
package com.danalock.webservices.danaserver.api;

import com.danalock.webservices.danaserver.ApiClient;
import com.danalock.webservices.danaserver.ApiException;
import com.danalock.webservices.danaserver.model.LoginToken;

import org.jdeferred.Promise;

public class DevicesV1Api {
    private final ApiClient client;

    public DevicesV1Api(ApiClient client) {
        this.client = client;
    }

    public Promise<LoginToken, ApiException, Void> getLoginTokenBySerialNumberAsync(String serialNumber) {
        return client.call("GET", "devices/v1/devices/" + serialNumber + "/login_token", null, LoginToken.class);
    }
}
