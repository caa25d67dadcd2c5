// Stand-in for the lock maker's cloud "ekey v3" API: this phone's DMI client address, and removing
// a device from the account.
package com.danalock.webservices.danaserver.api;

import com.danalock.webservices.danaserver.ApiClient;
import com.danalock.webservices.danaserver.ApiException;
import com.danalock.webservices.danaserver.model.ClientAddress;
import com.danalock.webservices.danaserver.model.Empty;

import org.jdeferred.Promise;

public class EkeyV3Api {
    private final ApiClient client;

    public EkeyV3Api(ApiClient client) {
        this.client = client;
    }

    public Promise<ClientAddress, ApiException, Void> getNetworkAddressAsync() {
        return client.call("GET", "ekey/v3/network_address", null, ClientAddress.class);
    }

    public Promise<Empty, ApiException, Void> deleteDeviceBySerialNumberAsync(String serialNumber) {
        return client.call("DELETE", "ekey/v3/devices/" + serialNumber, null, Empty.class);
    }
}
