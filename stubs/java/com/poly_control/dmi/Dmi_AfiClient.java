// Stand-in for the lock maker's SDK session (AFI client): one session at a time with a simulated
// lock (stubs.lock) that is in range. Status codes: 0 ok, 2 lock not found / out of range,
// 3 no session, 4 busy (the lock or this client is held by another link), 5 not logged in,
// 11 refused by the lock (lastAfiError() tells why). Every callback call returns 0 and reports
// its result through the callback, on the caller's thread, exactly once.
package com.poly_control.dmi;

import com.poly_control.dmi.exceptions.DmiException;
import com.poly_control.dmi.models.DmiStatus;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import stubs.lock.LockRegistry;
import stubs.lock.SimulatedLock;

public class Dmi_AfiClient {
    static final int NOT_FOUND = 2;
    static final int NOT_CONNECTED = 3;
    static final int BUSY = 4;
    static final int NOT_LOGGED_IN = 5;
    static final int AFI_ERROR = 11;

    private static SimulatedLock session;
    private static String user;
    private static int lastAfiError;

    interface Command<T> {
        T run(SimulatedLock lock, String user);
    }

    static final class Result<T> {
        final int status;
        final T value;

        Result(int status, T value) {
            this.status = status;
            this.value = value;
        }
    }

    public static int connect(Dmi_SerialNumber device, Dmi.BasicContinuation continuation) {
        continuation.run(open(device));
        return 0;
    }

    public static Promise<DmiStatus, DmiException, Void> connect(Dmi_SerialNumber device) {
        return status(open(device));
    }

    /** Always succeeds, also with no session. */
    public static int disconnect(Dmi.BasicContinuation continuation) {
        close();
        continuation.run(0);
        return 0;
    }

    public static Promise<DmiStatus, DmiException, Void> disconnect() {
        close();
        return status(0);
    }

    public static synchronized int lastAfiError() {
        return lastAfiError;
    }

    private static synchronized int open(Dmi_SerialNumber device) {
        lastAfiError = 0;
        SimulatedLock lock = LockRegistry.find(device.colonSeparatedString());
        if (lock == null || !lock.isNearby()) {
            return NOT_FOUND;
        }
        if (lock.isBusy() || (session != null && session != lock && session.isNearby())) {
            return BUSY;
        }
        session = lock;
        user = null;
        return 0;
    }

    private static synchronized void close() {
        session = null;
        user = null;
    }

    static synchronized void loggedIn(String loggedInUser) {
        user = loggedInUser;
    }

    /** Runs a command on the session's lock; a refusal gives status 11 and sets lastAfiError. */
    static synchronized <T> Result<T> call(boolean needsLogin, Command<T> command) {
        lastAfiError = 0;
        if (session == null || !session.isNearby()) {
            close();
            return new Result<>(NOT_CONNECTED, null);
        }
        if (needsLogin && user == null) {
            return new Result<>(NOT_LOGGED_IN, null);
        }
        try {
            return new Result<>(0, command.run(session, user));
        } catch (SimulatedLock.Refused refused) {
            lastAfiError = refused.afiError;
            return new Result<>(AFI_ERROR, null);
        }
    }

    static <T> Promise<T, DmiException, Void> promise(Result<T> result) {
        DeferredObject<T, DmiException, Void> deferred = new DeferredObject<>();
        if (result.status == 0) {
            deferred.resolve(result.value);
        } else {
            deferred.reject(DmiException.getExceptionFromDmiStatusInteger(result.status));
        }
        return deferred.promise();
    }

    static Promise<DmiStatus, DmiException, Void> status(int status) {
        return promise(new Result<>(status, new DmiStatus(status)));
    }
}
