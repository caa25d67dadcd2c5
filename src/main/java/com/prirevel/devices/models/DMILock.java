/*
 * Drives lock and unlock on a DMI lock and manages its BLE pairing and pin codes. Each connected
 * operation has the same shape: connect and log in, run one or more Dmi_AfiClient calls, then
 * disconnect. Two styles exist side by side. The continuation methods push the caller's callback
 * onto continuationsStack and pop it with a final status. The promise methods chain steps with
 * jdeferred DonePipes, so each step starts only after the previous one resolves, and a rejection
 * skips the rest. getLockState reads the latest scan data instead of connecting.
 */
package com.prirevel.devices.models;

import com.poly_control.dmi.Dmi;
import com.poly_control.dmi.Dmi_AfiClient;
import com.poly_control.dmi.Dmi_AfiClient_Authority;
import com.poly_control.dmi.Dmi_AfiClient_Lock;
import com.poly_control.dmi.Dmi_AfiClient_PinCodes;
import com.poly_control.dmi.Dmi_AfiClient_Time;
import com.poly_control.dmi.Dmi_SerialNumber;
import com.poly_control.dmi.exceptions.DmiException;
import com.poly_control.dmi.models.DevicePairing;
import com.poly_control.dmi.models.DmiStatus;
import com.poly_control.dmi.models.DmiTimeRestrictionHandle;
import com.poly_control.dmi.models.DmiTimeStampStatus;
import com.poly_control.dmi.models.PinCode;
import com.poly_control.dmi.models.PinCodeTimeRestrictionRule;
import com.prirevel.devices.interfaces.LockableDevice;
import com.prirevel.keys.DLV3Key;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.Promise;

/**
 * representation of a remote DMI device
 */
public class DMILock extends DMIDevice implements LockableDevice {

    /**
     * Passes the key data straight to DMIDevice; this class declares no fields of its own.
     */
    public DMILock(final DLV3Key data) {
        super(data);
    }

    @Override
    public void unlock(final DanaDevice.Continuation callback) {
        // The callback is pushed before connecting so that both exits below can pop it with a
        // status: the early login failure and the final disconnect.
        continuationsStack.pushCallback(callback);
        connectAndLogin(new Continuation() {
            @Override
            public void run(final Status connectAndLoginStatus) {
                // On a failed connect or login the unlock command is never sent, and the caller
                // receives the login status.
                if (connectAndLoginStatus != Status.OKAY) {
                    MLog.e("callback from dmi.connect+Login, status: ", connectAndLoginStatus);
                    continuationsStack.popAndApplyCallback(connectAndLoginStatus);
                    return;
                }

                MLog.d("callback from dmi.connect+Login, status: ", connectAndLoginStatus);

                // The int returned here only reports whether the command was issued; the actual
                // unlock outcome arrives later in the continuation.
                int dmiStatus = Dmi_AfiClient_Lock.unlock(new Dmi.BasicContinuation() {
                    @Override
                    public void run(final int dmiStatus) {
                        // The unlocked event and the disconnect happen only for a status that
                        // internalCheckDmiReturnValue accepts. The caller then receives the
                        // disconnect status, not the unlock status.
                        if (internalCheckDmiReturnValue(dmiStatus, "callback from dmi.unlock")) {
                            broadcastEvent(LockEvent.OperationUnlocked, DMILock.this.getDeviceId());
                            // Disconnect after unlocking
                            disconnect(new Continuation() {
                                @Override
                                public void run(Status status) {
                                    MLog.d("callback from dmi.disconnect, status: ", status);
                                    continuationsStack.popAndApplyCallback(status);
                                }
                            });
                        }
                    }
                });
                // A zero immediate status is logged at debug level and any other value as an
                // error; this branch pops no callback.
                if (dmiStatus == 0) {
                    MLog.d(" called dmi.unlock -> dmiStatus: ", dmiStatus);
                } else {
                    MLog.e(" called dmi.unlock -> dmiStatus: ", dmiStatus);
                }
            }

        });


    }

    @Override
    public void lock(final DanaDevice.Continuation callback) {
        // Mirrors unlock step for step and differs only in the Dmi_AfiClient_Lock call, the log
        // text and the LockEvent that is broadcast.
        continuationsStack.pushCallback(callback);
        connectAndLogin(new Continuation() {
            @Override
            public void run(final Status connectAndLoginStatus) {
                if (connectAndLoginStatus != Status.OKAY) {
                    MLog.e("callback from dmi.connect+Login, status: ", connectAndLoginStatus);
                    continuationsStack.popAndApplyCallback(connectAndLoginStatus);
                    return;
                }

                MLog.d("callback from dmi.connect+Login, status: ", connectAndLoginStatus);

                final int dmiStatus = Dmi_AfiClient_Lock.lock(new Dmi.BasicContinuation() {
                    @Override
                    public void run(final int dmiStatus) {
                        if (internalCheckDmiReturnValue(dmiStatus, "callback from dmi.lock")) {
                            broadcastEvent(LockEvent.OperationLocked, DMILock.this.getDeviceId());
                            // Disconnect after locking
                            disconnect(new Continuation() {
                                @Override
                                public void run(Status status) {
                                    MLog.d("callback from dmi.disconnect, status: ", status);
                                    continuationsStack.popAndApplyCallback(status);
                                }
                            });
                        }
                    }
                });
                if (dmiStatus == 0) {
                    MLog.d(" called dmi.lock -> dmiStatus: ", dmiStatus);
                } else {
                    MLog.e(" called dmi.lock -> dmiStatus: ", dmiStatus);
                }
            }
        });

    }

    /**
     * Disconnect is attached with always, so it runs whether the lock succeeds or fails. The returned
     * promise resolves with the lock status, not the disconnect status.
     */
    public Promise<DmiStatus, DmiException, Void> lock() {
        // If connectAndLogin rejects, Dmi_AfiClient_Lock.lock is never called, and the returned
        // promise rejects with that DmiException.
        return connectAndLogin()
                .then((DonePipe<DmiStatus, DmiStatus, DmiException, Void>) dmiStatus -> Dmi_AfiClient_Lock.lock())
                .always((state, dmiStatus, e) -> disconnect());
    }

    /**
     * Uses the same chain as lock(), with the unlock command in place of lock; the promise carries
     * the unlock status whichever way it ends.
     */
    public Promise<DmiStatus, DmiException, Void> unlock() {
        return connectAndLogin()
                .then((DonePipe<DmiStatus, DmiStatus, DmiException, Void>) dmiStatus -> Dmi_AfiClient_Lock.unlock())
                .always((state, dmiStatus, e) -> disconnect());
    }

    /**
     * Pairing runs only when both the login and the firmware check resolve. A rejection from
     * isFwSupportingBlePairing skips setPairedDevice and rejects the returned promise.
     */
    protected Promise<DmiStatus, DmiException, Void> checkFwVersionAndPairWithDmiClientDevice(Dmi_SerialNumber dmi_client) {
        return connectAndLogin()
                .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                    @Override
                    public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus status) {
                        return DMIDevice.isFwSupportingBlePairing()
                                .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                                    @Override
                                    public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus status) {
                                        // The pairing record holds the given client serial and the
                                        // ordinal of DeviceModel.DMI_DANAPAD_V3, so reordering
                                        // that enum changes the value sent to the lock.
                                        return Dmi_AfiClient_Authority.setPairedDevice(new DevicePairing(0, 2, dmi_client, DeviceModel.DMI_DANAPAD_V3.ordinal()));
                                    }
                                });
                    }
                }).always(new AlwaysCallback<DmiStatus, DmiException>() {
                    @Override
                    public void onAlways(Promise.State state, DmiStatus dmiStatus, DmiException e) {
                        // Disconnects through Dmi_AfiClient directly, not through the inherited
                        // disconnect, after success and failure alike.
                        Dmi_AfiClient.disconnect();
                    }
                });
    }

    /**
     * Runs the same login, firmware check and pairing as the method above, but with a fixed
     * all-zero serial in place of a client, then overwrites the pin slots. A failure at any step
     * skips every later step except the disconnect.
     */
    protected Promise<DmiStatus, DmiException, Void> checkFwVersionAndPairWithZeroDmiClientDeviceAndClearPins() {
        return connectAndLogin()
                .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                    @Override
                    public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus status) {
                        return DMIDevice.isFwSupportingBlePairing()
                                .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                                    @Override
                                    public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus status) {
                                        return Dmi_AfiClient_Authority.setPairedDevice(new DevicePairing(0, 2, new Dmi_SerialNumber("00:00:00:00:00:00"), DeviceModel.DMI_DANAPAD_V3.ordinal()));
                                    }
                                });
                    }
                })
                .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                    @Override
                    public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus dmiStatus) {
                        // Build a collection of empty pins
                        List<PinCode> pins = new ArrayList<PinCode>();
                        // Builds ids 1 through 20, each with second argument 1 and an empty code,
                        // and sends all twenty in a single setPinCodes call.
                        for (int i = 1; i < 21; i++) { // only 20 pins
                            pins.add(new PinCode(i, 1, new byte[0]));
                        }
                        return Dmi_AfiClient_PinCodes.setPinCodes(pins);
                    }
                }).always(new AlwaysCallback<DmiStatus, DmiException>() {
                    @Override
                    public void onAlways(Promise.State state, DmiStatus dmiStatus, DmiException e) {
                        Dmi_AfiClient.disconnect();
                    }
                });
    }

    @Override
    public DLDevice.LockState getLockState() {
        // Scan data is read only while the device is in range. A scanned lock state of 1 maps to
        // LATCHED and 0 to UNLATCHED, while any other value, for example 2, falls back to
        // IN_RANGE.
        if (isInRange()) {
            if (this.getScanData().getLockState() == 1) {
                return DLDevice.LockState.LATCHED;
            } else if (this.getScanData().getLockState() == 0) {
                return DLDevice.LockState.UNLATCHED;
            } else {
                return DLDevice.LockState.IN_RANGE;
            }
        } else if (getMacAddress() != null) {
            return DLDevice.LockState.IN_RANGE;
        } else {
            return DLDevice.LockState.UNKNOWN;
        }
    }

    /**
     * Both branches first write the pin's id with an empty code, then read the lock's local time,
     * then write the real pinCode, so the slot is cleared before it is set. The time value read is
     * not passed to the next step.
     */
    protected Promise<DmiStatus, DmiException, Void> setPinAndRuleForPinCode(PinCode pinCode, PinCodeTimeRestrictionRule rule) {
        // With a rule, the time restriction is set after the pin is written. The returned promise
        // resolves with the disconnect status rather than the restriction handle.
        if (rule != null) {
            return connectAndLogin()
                    .then((DonePipe<DmiStatus, DmiStatus, DmiException, Void>) dmiStatus -> {
                        final PinCode newPinCode = new PinCode(pinCode.getId(), 1, new byte[0]);
                        return Dmi_AfiClient_PinCodes.setPinCodes(Collections.singletonList(newPinCode));
                    })
                    .then((DonePipe<DmiStatus, DmiTimeStampStatus, DmiException, Void>) dmiStatus -> Dmi_AfiClient_Time.getLocalTime())
                    .then((DonePipe<DmiTimeStampStatus, DmiStatus, DmiException, Void>) dmiTimeStampStatus -> Dmi_AfiClient_PinCodes.setPinCodes(Collections.singletonList(pinCode)))
                    .then((DonePipe<DmiStatus, DmiTimeRestrictionHandle, DmiException, Void>) dmiStatus -> Dmi_AfiClient_PinCodes.setTimeRestrictionRule(pinCode.getId(), rule))
                    .then((DonePipe<DmiTimeRestrictionHandle, DmiStatus, DmiException, Void>) dmiStatus -> Dmi_AfiClient.disconnect())
                    .fail(e -> Dmi_AfiClient.disconnect());
        } else {
            // Without a rule, both lists are built up front and the chain ends after the second
            // setPinCodes, again resolving with the disconnect status.
            List<PinCode> pinCodeList = Collections.singletonList(pinCode);
            List<PinCode> newPinCodeList = Collections.singletonList(new PinCode(pinCode.getId(), 1, new byte[0]));
            return connectAndLogin()
                    .then((DonePipe<DmiStatus, DmiStatus, DmiException, Void>) dmiStatus -> Dmi_AfiClient_PinCodes.setPinCodes(newPinCodeList))
                    .then((DonePipe<DmiStatus, DmiTimeStampStatus, DmiException, Void>) dmiStatus -> Dmi_AfiClient_Time.getLocalTime())
                    .then((DonePipe<DmiTimeStampStatus, DmiStatus, DmiException, Void>) dmiTimeStampStatus -> Dmi_AfiClient_PinCodes.setPinCodes(pinCodeList))
                    .then((DonePipe<DmiStatus, DmiStatus, DmiException, Void>) dmiStatus -> Dmi_AfiClient.disconnect())
                    .fail(e -> Dmi_AfiClient.disconnect());

        }
    }
}
