/*
 * Handles a lock that a BLE scan has found and that speaks the MWM protocol: it can identify the
 * device and enroll it. Each operation nests MWM callbacks. MWM.checkMWMStatus throws
 * MWMStackRuntimeException on a bad result, and the matching catch reports that exception's status
 * through applyCallBack. Enrollment runs connect, then addLock, then a server request that
 * registers the lock with the slek obtained from addLock and its firmware details.
 */
package com.prirevel.devices.models;

import android.content.Context;

import com.danalock.webservices.danaserver.ApiException;
import com.danalock.webservices.danaserver.DanaServerApiFactory;
import com.danalock.webservices.danaserver.model.EkeyV2CreateMwmInclude;
import com.danalock.webservices.danaserver.model.Empty;
import com.prirevel.blescans.MWMBleScanData;
import com.prirevel.devices.interfaces.EnrollableDevice;
import com.prirevel.protocols.mwm.MWM;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

// package-private
class ScannedMWMDevice extends DLDevice implements EnrollableDevice {
    // package-private
    ScannedMWMDevice(final MWMBleScanData bleScanData) {
        // enrollDevice later casts the inherited scanData to MWMBleScanData, so the scan data
        // given here is of that type.
        super(bleScanData);
    }

    @Override
    public void identify(Continuation callback) {
        // Stored in the mCallback field, which any later call to identify or enrollDevice
        // overwrites.
        mCallback = callback;

        MWM.connect(new MWM.MWMResultContinuation() {
            @Override
            public void callback(MWM.MWMResult mwmResult) {
                try {
                    // Throws on a failed connect and jumps to the outer catch, so identify is
                    // never sent.
                    MWM.checkMWMStatus(mwmResult, "callback from DanaDevice.connect");
                    MWM.identify(new MWM.MWMResultContinuation() {
                        @Override
                        public void callback(MWM.MWMResult mwmIdResult) {
                            try {
                                MWM.checkMWMStatus(mwmIdResult, "callback from DanaDevice.identify");
                                // The IdentifiedDevice event is broadcast before OKAY is reported.
                                broadcastEvent(LockEvent.IdentifiedDevice, getDeviceId());
                                applyCallBack(Status.OKAY);
                            } catch (MWM.MWMStackRuntimeException e) {
                                applyCallBack(e.getStatus());
                            }
                        }
                    });
                } catch (MWM.MWMStackRuntimeException e) {
                    applyCallBack(e.getStatus());
                }
            }
        });
    }

    @Override
    public void enrollDevice(final Context context, final String alias, Continuation callback) {
        mCallback = callback;
        // A device whose scan data shows a slek already set is refused with PermissionError, and
        // no connection is attempted.
        if (((MWMBleScanData)scanData).slekIsSet()) {
            MLog.d("slekIsSet");
            applyCallBack(Status.PermissionError);
        } else {
            MLog.d("slekIs NOT Set, attempting connect");
            MWM.connect(new MWM.MWMResultContinuation() {
                @Override
                public void callback(MWM.MWMResult mwmResult) {
                    try {
                        MWM.checkMWMStatus(mwmResult, "callback from mwm.connect");
                        MWM.addLock(new MWM.MWMResultContinuation() {
                            @Override
                            public void callback(MWM.MWMResult addLockResult) {
                                try {
                                    MWM.checkMWMStatus(addLockResult, "callback from mwm.addlock");

                                    // The firmware versions and design id from the intro info,
                                    // together with the new slek, go into the server request
                                    // below.
                                    MWM.IntroInfo introInfo = addLockResult.getBasicIntroInfo();
                                    MLog.d("introInfo: " + introInfo);

                                    broadcastEvent(LockEvent.MWMGotSlekFromLock, getDeviceId());

                                    final byte[] slek = addLockResult.getNewSlekAsBytes();

                                    final EkeyV2CreateMwmInclude createLockInclude = new EkeyV2CreateMwmInclude()
                                            .slek(slek)
                                            .mcu(introInfo.getMcuFirmwareVersion())
                                            .alias(alias)
                                            .rf(introInfo.getRfFirmwareVersion())
                                            .designid(introInfo.getDesignId());

                                    // The lock is registered on the server under its MAC address.
                                    // MWMGotSlekFromLock has already been broadcast by this point,
                                    // even if the request fails.
                                    DanaServerApiFactory.getEkeyV2Api(context).createLockBySerialNumberAsync(
                                            getMacAddress(),
                                            createLockInclude)
                                            .done(new DoneCallback<Empty>() {
                                                @Override
                                                public void onDone(Empty empty) {
                                                    broadcastEvent(LockEvent.MWMIncludedLockOnServer, getDeviceId());
                                                    MLog.i("callback from MWM.addLock");

                                                    // MWM_V1 devices get a delay before success is reported
                                                    if(getDeviceModel() == DeviceModel.MWM_V1) {
                                                        try {
                                                            // For MWM_V1 the OKAY report waits 7000 ms, blocking
                                                            // whichever thread runs this done callback. If the
                                                            // wait is interrupted, the stack trace is printed
                                                            // and OKAY is still reported.
                                                            Thread.sleep(7000);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    applyCallBack(Status.OKAY);
                                                }
                                            })
                                            .fail(new FailCallback<ApiException>() {
                                                @Override
                                                public void onFail(ApiException e) {
                                                    MLog.e("Failed createLock e: ", e.getCode(),
                                                            ", body: ", e.getResponseBody());
                                                    // The HTTP code of the ApiException is mapped to a
                                                    // Status, so the caller sees a server failure as a
                                                    // status rather than as an exception.
                                                    applyCallBack(Status.statusFromHttpResultCode(e.getCode()));
                                                }
                                            });

                                } catch (MWM.MWMStackRuntimeException e) {
                                    applyCallBack(e.getStatus());
                                }
                            }
                        });
                    } catch (MWM.MWMStackRuntimeException e) {
                        applyCallBack(e.getStatus());
                    }
                }
            });
        }
    }
}
