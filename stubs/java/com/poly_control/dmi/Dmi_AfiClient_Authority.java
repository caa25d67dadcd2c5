// Stand-in for the lock maker's SDK authority calls: log in with a login token, enroll (take
// ownership of) a lock with cloud-issued tokens, give it up, and pair an accessory.
package com.poly_control.dmi;

import com.poly_control.dmi.exceptions.DmiException;
import com.poly_control.dmi.models.DevicePairing;
import com.poly_control.dmi.models.DmiStatus;

import org.jdeferred.Promise;

public class Dmi_AfiClient_Authority {

    public static int login(byte[] loginToken, Dmi.BasicContinuation continuation) {
        continuation.run(doLogin(loginToken));
        return 0;
    }

    public static Promise<DmiStatus, DmiException, Void> login(byte[] loginToken) {
        return Dmi_AfiClient.status(doLogin(loginToken));
    }

    /** A failed login leaves the session not logged in. */
    private static int doLogin(byte[] loginToken) {
        Dmi_AfiClient.Result<String> result = Dmi_AfiClient.call(false, (lock, user) -> lock.login(loginToken));
        Dmi_AfiClient.loggedIn(result.value);
        return result.status;
    }

    /** The continuation gets the enrollment result bytes for the cloud (empty, never null, on failure). */
    public static int enroll(byte[] enrollmentToken, Dmi.BasicArrayContinuation continuation) {
        Dmi_AfiClient.Result<byte[]> result = Dmi_AfiClient.call(false, (lock, user) -> lock.enroll(enrollmentToken));
        continuation.run(result.status, result.value != null ? result.value : new byte[0]);
        return 0;
    }

    public static int enrollConfirm(byte[] confirmationToken, Dmi.BasicContinuation continuation) {
        continuation.run(Dmi_AfiClient.call(false, (lock, user) -> {
            lock.enrollConfirm(confirmationToken);
            return null;
        }).status);
        return 0;
    }

    /** Only the owner may give the lock up; the session is then no longer logged in. */
    public static int disenroll(Dmi.BasicArrayContinuation continuation) {
        Dmi_AfiClient.Result<byte[]> result = Dmi_AfiClient.call(true, (lock, user) -> {
            lock.disenroll(user);
            return new byte[0];
        });
        if (result.status == 0) {
            Dmi_AfiClient.loggedIn(null);
        }
        continuation.run(result.status, result.value != null ? result.value : new byte[0]);
        return 0;
    }

    public static Promise<DmiStatus, DmiException, Void> setPairedDevice(DevicePairing pairing) {
        return Dmi_AfiClient.status(Dmi_AfiClient.call(true, (lock, user) -> {
            lock.setPairedDevice(pairing);
            return null;
        }).status);
    }

    public static Promise<DevicePairing, DmiException, Void> getPairedDevice() {
        return Dmi_AfiClient.promise(Dmi_AfiClient.call(true, (lock, user) -> lock.getPairedDevice()));
    }
}
