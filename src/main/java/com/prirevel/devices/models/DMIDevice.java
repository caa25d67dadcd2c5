/*
 * Drives a lock that speaks the DMI protocol through one session of connect, login, an optional
 * clock update, a single command and then disconnect. Two styles run side by side: callback
 * methods that push the caller's continuation onto the inherited continuationsStack and pop it
 * when the session ends, and jdeferred promise methods that chain the same steps and disconnect in
 * an always or fail handler. Both styles read the shared key for the device serial, login token
 * and permissions, and both set the clock after login only when canSetTime allows it. Every
 * callback path must pop exactly one continuation for each one pushed, or a later operation would
 * receive another caller's result.
 */
package com.prirevel.devices.models;

import android.content.Context;

import com.danalock.webservices.danaserver.ApiException;
import com.danalock.webservices.danaserver.DanaServerApiFactory;
import com.danalock.webservices.danaserver.model.Empty;
import com.danalock.webservices.danaserver.model.TimezoneInformation;
import com.danalock.webservices.danaserver.model.TimezoneInformationTransition;
import com.poly_control.dmi.Dmi;
import com.poly_control.dmi.Dmi_AfiClient;
import com.poly_control.dmi.Dmi_AfiClient_Authority;
import com.poly_control.dmi.Dmi_AfiClient_Device;
import com.poly_control.dmi.Dmi_AfiClient_PinCodes;
import com.poly_control.dmi.Dmi_AfiClient_Time;
import com.poly_control.dmi.Dmi_SerialNumber;
import com.poly_control.dmi.exceptions.DmiException;
import com.poly_control.dmi.models.DevicePairing;
import com.poly_control.dmi.models.DmiPinCodesTimeRestrictionRules;
import com.poly_control.dmi.models.DmiStatus;
import com.poly_control.dmi.models.DmiTimeRestrictionHandle;
import com.poly_control.dmi.models.DmiTimeStampStatus;
import com.poly_control.dmi.models.PinCode;
import com.poly_control.dmi.models.PinCodeInformation;
import com.poly_control.dmi.models.PinCodeSettings;
import com.poly_control.dmi.models.PinCodeTimeRestrictionRule;
import com.poly_control.dmi.models.PinCodes;
import com.poly_control.dmi.models.TimeZoneTransition;
import com.prirevel.keys.DLV3Key;
import com.prirevel.keys.DLV3LoginToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Deferred;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for DMI-driven devices; subclasses get every session helper here and share the
 * stack and key held by DanaDevice.
 */
public abstract class DMIDevice extends DanaDevice {
//******** DMI EXCEPTION
    class DmiStackRuntimeException extends DanaStackRuntimeException {
        /**
         * Carries only the DMI status, for failures that have no AFI error code.
         */
        DmiStackRuntimeException(int dmiStatus){
            super(dmiStatus);
        }

        /**
         * Carries both codes; internalCheckDmiReturnValue uses this form so an error event reports
         * the DMI status together with the last AFI error.
         */
        DmiStackRuntimeException(int dmiStatus, int afiError) {
            super(dmiStatus, afiError);
        }
    }

    public DMIDevice(DLV3Key key) {
        super(key);
    }

    /**
     * Pushes the caller's continuation, then chains connect, login and, if permitted, setUtcTime.
     * Each step runs only when the step before it reported status 0. The success path pops the
     * continuation with OKAY, and any failure is popped by internalCheckDmiReturnValue with an
     * error status, so exactly one pop happens either way.
     */
    protected void connectAndLogin(final DanaDevice.Continuation continuation) {
        continuationsStack.pushCallback(continuation);

        MLog.d("Dmi connecting...");
        // The value logged here is only the immediate return of the connect request; the real
        // outcome arrives later as dmiStatus in the callback.
        MLog.d("called Dmi_AfiClient.connect, dmiState: ", Dmi_AfiClient.connect(new Dmi_SerialNumber(this.key.getDeviceId()), new Dmi.BasicContinuation() {
            public void run(int dmiStatus) {
                if (DMIDevice.this.internalCheckDmiReturnValue(dmiStatus, "callback from Dmi_AfiClient.connect")) {
                    // login only, if connect was successful
                    MLog.d("called Dmi_AfiClient_Authority.login, dmiState: ", Dmi_AfiClient_Authority.login(((DLV3Key) DMIDevice.this.key).getLoginTokenBytes(), new Dmi.BasicContinuation() {
                        public void run(int dmiStatus) {
                            if (DMIDevice.this.internalCheckDmiReturnValue(dmiStatus, "callback from Dmi_AfiClient_Authority.login")) {
                                // The key is cast to DLV3Key here, so this path assumes every key
                                // given to a DMIDevice is a DLV3Key.
                                if(DMIDevice.this.canSetTime((DLV3Key) DMIDevice.this.key)) {
                                    MLog.d("called Dmi_AfiClient_Time.setUtcTime, dmiState: ",
                                            Dmi_AfiClient_Time.setUtcTime((int) (System.currentTimeMillis() / 1000L), new Dmi.BasicContinuation() {
                                                public void run(int dmiStatus) {
                                                    MLog.d("callback from Dmi_AfiClient_Time.setUtcTime, status: ", dmiStatus);
                                                    if (DMIDevice.this.internalCheckDmiReturnValue(dmiStatus, "callback from Dmi_AfiClient_Time.setUtcTime")) {
                                                        // Only reached on status 0, so the continuation
                                                        // pushed at the start receives OKAY; failures were
                                                        // already popped inside the check.
                                                        DMIDevice.this.continuationsStack.popAndApplyCallback(Status.getStatusFromDmiIntStatus(dmiStatus));
                                                    }
                                                }
                                            }));
                                } else {
                                    // Keys without clock permission finish the session setup right
                                    // after login, and the login status becomes the result.
                                    MLog.d("callback from Dmi_AfiClient_Authority.login, status: ", dmiStatus);
                                    DMIDevice.this.continuationsStack.popAndApplyCallback(Status.getStatusFromDmiIntStatus(dmiStatus));
                                }
                            }
                        }
                    }));
                }
            }
        }));

    }

    /**
     * Decides whether the key may set the lock clock. A DLV3LoginToken is asked directly for the
     * named permission. Any other key has its JSON parsed and its "permissions" array scanned
     * until one entry matches. Unparseable JSON, a missing array, or no matching entry all give
     * false, so the clock is simply not set.
     */
    boolean canSetTime(final DLV3Key key) {
        if (key instanceof DLV3LoginToken) {
            return ((DLV3LoginToken) key).hasPermission("afi_time_update");
        }
        // key not enriched by LoginToken
        try {
            // Throws JSONException when the key JSON lacks a "permissions" array, and that lands
            // in the catch below, giving false.
            JSONArray permissions = new JSONObject(key.getJsonObjectAsString()).getJSONArray("permissions");
            for (int i = 0; i < permissions.length(); i++) {
                // Each entry is matched by id when it has one, and otherwise by name. An entry
                // with both fields is judged only on its id, so a non-matching id is not rescued
                // by a matching name.
                if(permissions.getJSONObject(i).has("id")) {
                    // key with permission IDs
                    if (5 == permissions.getJSONObject(i).getInt("id")) {
                        return true;
                    }
                } else if(permissions.getJSONObject(i).has("name")) {
                    // key with permission names
                    if ("afi_time_update".equals(permissions.getJSONObject(i).getString("name"))) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error is logged and then falls through to false instead of stopping the
            // caller.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Pushes the continuation and pops it with the mapped status when the lock confirms the
     * disconnect. A failed disconnect is popped by internalCheckDmiReturnValue instead.
     */
    protected void disconnect(final DanaDevice.Continuation continuation) {
        continuationsStack.pushCallback(continuation);

        MLog.d("called Dmi_AfiClient.disconnect, dmiState: ", Dmi_AfiClient.disconnect(new Dmi.BasicContinuation() {
            public void run(int dmiStatus) {
                if (DMIDevice.this.internalCheckDmiReturnValue(dmiStatus, "callback from dmi.disconnect")) {
                     DMIDevice.this.continuationsStack.popAndApplyCallback(Status.getStatusFromDmiIntStatus(dmiStatus));
                }
            }
        }));
    }

    /**
     * Returns true for status 0, and the caller must then pop its own continuation. Any other
     * status makes this method own the failure: it reads the last AFI error, disconnects,
     * broadcasts an error event and pops the top continuation with a status built from both codes.
     * It returns false so the caller stops without popping a second time.
     */
    protected boolean internalCheckDmiReturnValue(int dmiStatus, String errorMessage) {
        if (0 == dmiStatus) {
            MLog.d(errorMessage, ", dmiStatus: ", dmiStatus);
            return true;
        }
        // Read immediately, before the disconnect below is started, so the AFI error belongs to
        // the failed call.
        int afiError = Dmi_AfiClient.lastAfiError();
        MLog.e(errorMessage, ", dmiStatus: ", dmiStatus, ", afiError: ", afiError);

        // so we have to call disconnect
        MLog.e("called Dmi_AfiClient.disconnect, dmiState: ", Dmi_AfiClient.disconnect(
                new Dmi.BasicContinuation() {
                    public void run(int status) {
                        MLog.e("Dmi.Disconnected, status: ", status);
                        // The event and the pop wait until the disconnect callback runs, so the
                        // caller learns of the failure only after the link is down.
                        broadcastErrorEvent(LockEvent.Error, new DmiStackRuntimeException(dmiStatus, afiError), key.getDeviceId());
                        DMIDevice.this.continuationsStack.popAndApplyCallback(Status.getStatusFromDmiIntStatus(dmiStatus, afiError));
                    }
                }));
        // The pop has not happened yet when this returns; it comes later from the disconnect
        // callback.
        return false;
    }

    @Override
    public void identify(final DanaDevice.Continuation continuation) {
        // Stack trace for success: the push here gives [U], connectAndLogin pushes its own [U, C],
        // and login success pops C into the lambda below. disconnect then pushes D to give [U, D],
        // and its callback pops D and then U. On a connect or login failure, C is popped with an
        // error and the lambda pops U with it.
        continuationsStack.pushCallback(continuation);

        this.connectAndLogin(new DanaDevice.Continuation() {
            public void run(Status status) {
                if (status != Status.OKAY) {
                    DMIDevice.this.continuationsStack.popAndApplyCallback(status);
                    return;
                }

                MLog.d("callback from dmi.connect+Login, status: ", status);
                MLog.d("called Dmi_AfiClient_Device.identify, dmiState: ", Dmi_AfiClient_Device.identify(new Dmi.BasicContinuation() {
                    public void run(int dmiStatus) {
                        if (DMIDevice.this.internalCheckDmiReturnValue(dmiStatus, "callback from dmi.identify")) {
                            DMIDevice.this.disconnect(new DanaDevice.Continuation() {
                                public void run(Status status) {
                                    MLog.d("callback from dmi.disconnect, status: ", status);
                                    DMIDevice.this.continuationsStack.popAndApplyCallback(status);
                                }
                            });
                        }
                    }
                }));
            }
        });
    }

    /**
     * A null status counts as success, as OKAY does. Any other status pops the top continuation.
     */
    protected void checkStatusReturnValue(DanaDevice.Status status, String errorMessage) {
        // Pops the top continuation, which here is the caller's, because connectAndLogin already
        // popped its own before calling back.
        if (status != DanaDevice.Status.OKAY && status != null) {
            DMIDevice.this.continuationsStack.popAndApplyCallback(status);
            return;
        }
        MLog.i(errorMessage);
    }

    @Override
    public void deleteMe(final Context context, final DanaDevice.Continuation continuation) {
        // Disenrolls this phone from the lock, disconnects, then deletes the device on the server
        // by serial number. The caller's continuation receives the server result, not the
        // disenroll result.
        continuationsStack.pushCallback(continuation);

        connectAndLogin(new DanaDevice.Continuation() {
            public void run(final Status status) {
                // After a failure this has already popped the caller's continuation, so the return
                // below must run to avoid a second pop.
                checkStatusReturnValue(status, "callback from dmi.connect+Login");
                if (status != Status.OKAY && status != null) {
                    return;
                }

                MLog.d("called Dmi_AfiClient_Authority.disenroll, dmistate: ",
                        Dmi_AfiClient_Authority.disenroll((dmiStatus, bytes) -> {
                                DMIDevice.this.checkDmiReturnValue(dmiStatus, "callback from  Dmi_AfiClient_Authority.disenroll");
                                // disconnect
                                DMIDevice.this.disconnect().always((state, result, error) -> MLog.d("callback from dmi.disconnect"));

                                // The server delete is started without waiting for the disconnect
                                // promise; the two run independently.
                                MLog.d("called EkeyV3Api.deleteDevice");
                                DanaServerApiFactory.getEkeyV3Api(context)
                                        .deleteDeviceBySerialNumberAsync(getDeviceId())
                                        .always(new AlwaysCallback<Empty, ApiException>() {
                                            @Override
                                            public void onAlways(Promise.State state, Empty empty, ApiException e) {
                                                int httpResultCode;
                                                // A rejected call takes its code from the
                                                // ApiException. A resolved call is treated as HTTP
                                                // 200, so an empty success still maps through
                                                // statusFromHttpResultCode to a success status.
                                                if(state == Promise.State.REJECTED) {
                                                    httpResultCode = e.getCode();
                                                    MLog.e(httpResultCode, " callback from EkeyV3Api.deleteDevice");
                                                } else {
                                                    httpResultCode = 200;
                                                    MLog.d("200 callback from EkeyV3Api.deleteDevice");
                                                }
                                                // This is the only pop of the continuation pushed at
                                                // the start of deleteMe on the success branch.
                                                DMIDevice.this.continuationsStack.popAndApplyCallback(Status.statusFromHttpResultCode(httpResultCode));
                                            }
                                        });
                        }));
            }
        });
    }

    /**
     * Same session shape as identify: connect and login, send the DFU mode command, disconnect,
     * then pop the caller's continuation with the disconnect status.
     */
    public void enableDfuMode(final DanaDevice.Continuation continuation) {
        continuationsStack.pushCallback(continuation);

        connectAndLogin(new DanaDevice.Continuation() {
            public void run(Status status) {
                if (status != Status.OKAY) {
                    DMIDevice.this.continuationsStack.popAndApplyCallback(status);
                    return;
                }

                MLog.d("callback from dmi.connect+Login, status: ", status);
                // The immediate return value of this request is not checked, so only the callback
                // status decides success.
                Dmi_AfiClient_Device.enableDfuModeWithContinuation(new Dmi.BasicContinuation() {
                    public void run(int dmiStatus) {
                        if (DMIDevice.this.internalCheckDmiReturnValue(dmiStatus, "callback from dmi.enableDfuMode")) {
                            DMIDevice.this.disconnect(new DanaDevice.Continuation() {
                                public void run(Status status) {
                                    MLog.d("callback from dmi.disconnect, status: ", status);
                                    DMIDevice.this.continuationsStack.popAndApplyCallback(status);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * The given seconds value is written after connectAndLogin, which may already have set the
     * clock from the phone when the key allows it, so this value is the one left on the lock.
     */
    public void setUtcTime(final int utcTimeNowInSeconds, final DanaDevice.Continuation continuation) {
        continuationsStack.pushCallback(continuation);

        connectAndLogin(new Continuation() {
            public void run(Status status) {
                if (status != Status.OKAY) {
                    MLog.e("callback from dmi.connect+Login, status: ", status);
                    DMIDevice.this.continuationsStack.popAndApplyCallback(status);
                    return;
                }

                MLog.d("callback from dmi.connect+Login, status: ", status);
                MLog.d("called Dmi_AfiClient_Time.setUtcTime, dmiState: ",
                        Dmi_AfiClient_Time.setUtcTime(utcTimeNowInSeconds, new Dmi.BasicContinuation() {
                            // A refused time is reported with its own status. Otherwise a
                            // disconnect follows and the caller gets its status.
                            public void run(int i) {
                                if (DMIDevice.this.internalCheckDmiReturnValue(i, "callback from Dmi_AfiClient_Time.setUtcTime")) {
                                    DMIDevice.this.disconnect(new DanaDevice.Continuation() {
                                        public void run(Status status) {
                                            MLog.d("callback from dmi.disconnect, status: ", status);
                                            DMIDevice.this.continuationsStack.popAndApplyCallback(status);
                                        }
                                    });
                                }
                            }
                        }));
            }
        });
    }

    // Dmi_AfiClient_Device.extensionModuleInitiateSetNetworkState
    public void setNetworkStateExtensionModule(final int networkState, final DanaDevice.Continuation continuation) {
        // A failed connect or login is followed here by an extra promise-style disconnect before
        // the caller's continuation is popped with that status.
        continuationsStack.pushCallback(continuation);

        connectAndLogin(status -> {
            if (status != Status.OKAY) {
                MLog.e("callback from dmi.connect+Login, status: ", status);
                // The returned promise is not observed; the pop below happens without waiting for
                // the disconnect.
                disconnect();
                DMIDevice.this.continuationsStack.popAndApplyCallback(status);
                return;
            }

            MLog.d("callback from dmi.connect+Login, status: ", status);
            MLog.d("call Dmi.extensionModuleInitiateSetNetworkState ");
            MLog.d("called Dmi_AfiClient_Device.extensionModuleInitiateSetNetworkState, dmiState: ",
                    Dmi_AfiClient_Device.extensionModuleInitiateSetNetworkState(networkState,
                            new Dmi.BasicContinuation() {
                                public void run(int dmiStatus) {
                                    if (DMIDevice.this.internalCheckDmiReturnValue(dmiStatus, "callback from Dmi.extensionModuleInitiateSetNetworkState")) {
                                        DMIDevice.this.disconnect(new DanaDevice.Continuation() {
                                            public void run(Status status) {
                                                MLog.d("callback from dmi.disconnect, status: ", status);
                                                DMIDevice.this.continuationsStack.popAndApplyCallback(status);
                                            }
                                        });
                                    }
                                }
                            }));
        });
    }

    /**
     * Promise counterpart of disconnect(Continuation); it touches no continuation stack and is
     * used by the promise chains and as a fire-and-forget close.
     */
    protected Promise<DmiStatus, DmiException, Void> disconnect() {
        return Dmi_AfiClient.disconnect();
    }

    /**
     * Reads the device paired with the lock. The always handler disconnects whether login or the
     * read failed, and the promise the caller gets settles with the pairing or the exception.
     */
    protected Promise<DevicePairing, DmiException, Void> getPairedDevice() {
        return connectAndLogin()
                .then(new DonePipe<DmiStatus, DevicePairing, DmiException, Void>() {
                    @Override
                    public Promise<DevicePairing, DmiException, Void> pipeDone(DmiStatus result) {
                        return Dmi_AfiClient_Authority.getPairedDevice();
                    }
                })
                .always(new AlwaysCallback<DevicePairing, DmiException>() {
                    @Override
                    public void onAlways(Promise.State state, DevicePairing device, DmiException exception) {
                        Dmi_AfiClient.disconnect();
                    }
                });
    }

    protected Promise<PinCodes, DmiException, Void> getPinCodes() {
      return connectAndLogin()
              .then(new DonePipe<DmiStatus, PinCodes, DmiException, Void>() {
                  @Override
                  public Promise<PinCodes, DmiException, Void> pipeDone(DmiStatus dmiStatus) {
                      // Builds the ids 1 to 20 in order, so index 0 holds 1 and index 19 holds 20,
                      // and requests all twenty pin codes at once.
                      byte[] pinCodeIds = new byte[20];
                      try {
                          for(byte i = 0; i < 20; i++) {
                              pinCodeIds[i] = (byte)(i + 1);
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                          throw e;
                      }
                      // The lock answer resolves the promise with a PinCodes object whose list
                      // size is logged below.
                      return Dmi_AfiClient_PinCodes.getPinCodes(pinCodeIds);
                  }
              })
              .always(new AlwaysCallback<PinCodes, DmiException>() {
                  @Override
                  public void onAlways(Promise.State state, PinCodes pinCodes, DmiException exception) {
                      // pinCodes is null when the chain was rejected, so the size is only read on
                      // resolve.
                      MLog.e("onAlways state?: ", state, ", ", pinCodes == null ? null : pinCodes.getPinCodes().size());
                      Dmi_AfiClient.disconnect();
                  }
              });
    }

    /**
     * Reads pin code information inside one session and always disconnects after.
     */
    protected Promise<PinCodeInformation, DmiException, Void> getPinCodeInformation() {
      return connectAndLogin()
              .then(new DonePipe<DmiStatus, PinCodeInformation, DmiException, Void>() {
                  @Override
                  public Promise<PinCodeInformation, DmiException, Void> pipeDone(DmiStatus result) {
                      return Dmi_AfiClient_PinCodes.getInformation();
                  }
              })
              .always(new AlwaysCallback<PinCodeInformation, DmiException>() {
                  @Override
                  public void onAlways(Promise.State state, PinCodeInformation pinCodeInformation, DmiException exception) {
                      Dmi_AfiClient.disconnect();
                  }
              });
    }

    /**
     * Writes the whole given list in one call after login; the list is passed through unchanged.
     */
    protected Promise<DmiStatus, DmiException, Void> setPinCodes(List<PinCode> pinCodes) {
        return connectAndLogin()
                .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                    @Override
                    public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus result) {
                        return Dmi_AfiClient_PinCodes.setPinCodes(pinCodes);
                    }
                })
                .always(new AlwaysCallback<DmiStatus, DmiException>() {
                    @Override
                    public void onAlways(Promise.State state, DmiStatus dmiStatus, DmiException exception) {
                        Dmi_AfiClient.disconnect();
                    }
                });
    }

    /**
     * Reads the pin code settings inside one session and always disconnects after.
     */
    protected Promise<PinCodeSettings, DmiException, Void> getPinCodeSettings() {
      return connectAndLogin()
              .then(new DonePipe<DmiStatus, PinCodeSettings, DmiException, Void>() {
                  @Override
                  public Promise<PinCodeSettings, DmiException, Void> pipeDone(DmiStatus result) {
                      return Dmi_AfiClient_PinCodes.getSettings();
                  }
              })
              .always(new AlwaysCallback<PinCodeSettings, DmiException>() {
                  @Override
                  public void onAlways(Promise.State state, PinCodeSettings pinCodeSettings, DmiException exception) {
                      Dmi_AfiClient.disconnect();
                  }
              });
    }

    /**
     * Sends the setting-to-value map as given in one call after login.
     */
    protected Promise<DmiStatus, DmiException, Void> setPinCodeSettings(final Map<PinCodeSettings.PinCodeSetting, Integer> pinCodeSettings) {
      return connectAndLogin()
              .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                  @Override
                  public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus result) {
                      return Dmi_AfiClient_PinCodes.setSettings(pinCodeSettings);
                  }
              })
              .always(new AlwaysCallback<DmiStatus, DmiException>() {
                  @Override
                  public void onAlways(Promise.State state, DmiStatus dmiStatus, DmiException exception) {
                      Dmi_AfiClient.disconnect();
                  }
              });
    }

    /**
     * Converts the server time zone data and writes it to the lock inside one session. A null
     * offset or transition field in tzInfo would throw when it is unboxed during conversion.
     */
    public Promise<DmiStatus, DmiException, Void> setTimeZoneInformation(final TimezoneInformation tzInfo) {
        return connectAndLogin()
                .then((DonePipe<DmiStatus, DmiStatus, DmiException, Void>) status -> {
                    Integer offset = tzInfo.getOffset();
                    // Built inside the pipe, so a conversion exception happens after login and
                    // before any write to the lock.
                    List<TimeZoneTransition> transitions = getTimeZoneTransitions(tzInfo);
                    MLog.d(" offset: ", offset, ", transitions: ", transitions);
                    return Dmi_AfiClient_Time.setTimeZoneInformation(offset, transitions);
                })
                .always((state, dmiStatus, exception) -> disconnect());
    }

    /**
     * Copies each transition, narrowing the unix timestamp and offset to int in server order; an
     * empty server list gives an empty list.
     */
    private List<TimeZoneTransition> getTimeZoneTransitions(TimezoneInformation tzInfo) {
        List<TimeZoneTransition> result = new ArrayList<>();
        for(TimezoneInformationTransition t : tzInfo.getTransitions()) {
            result.add(new TimeZoneTransition(t.getUnixTimestamp().intValue(), t.getOffset().intValue()));
        }
        return result;
    }

    /**
     * Reads the lock's local time and always disconnects, with either result.
     */
    public Promise<DmiTimeStampStatus, DmiException, Void> getLocalTime() {
        return connectAndLogin()
                .then((DonePipe<DmiStatus, DmiTimeStampStatus, DmiException, Void>) status -> Dmi_AfiClient_Time.getLocalTime())
                .always((state, dmiTimeStampStatus, exception) -> Dmi_AfiClient.disconnect());
    }

    /**
     * Disconnect is chained to the rule call and runs whether it succeeds or fails.
     */
    protected Promise<DmiPinCodesTimeRestrictionRules, DmiException, Void> getRulesForPinCode(final int pinCodeId) {
        // The always handler hangs on the inner call, so a failed connect or login is closed by
        // the fail handler inside connectAndLogin instead.
        return connectAndLogin()
                .then((DonePipe<DmiStatus, DmiPinCodesTimeRestrictionRules, DmiException, Void>) status -> Dmi_AfiClient_PinCodes.getTimeRestrictionRules(pinCodeId)
                        .always((state, timeRestrictionRules, exception) -> Dmi_AfiClient.disconnect()));
    }

    /**
     * Deletes the time restriction rule of one pin code id, with the same inner disconnect
     * placement as getRulesForPinCode.
     */
    protected Promise<DmiStatus, DmiException, Void> deletePinCodeRule(final int pinCodeId) {
        return connectAndLogin()
                .then((DonePipe<DmiStatus, DmiStatus, DmiException, Void>) status -> Dmi_AfiClient_PinCodes.deletePinCodeRule(pinCodeId)
                        .always((state, dmiStatus, exception) -> Dmi_AfiClient.disconnect()));
    }

  /**
   * Reads the lock's local time first and writes the rule only if that read resolves. The time
   * value itself is not passed on to the rule write.
   */
  protected Promise<DmiTimeRestrictionHandle, DmiException, Void> setRuleForPinCode(final int pinCodeId, final PinCodeTimeRestrictionRule timeRestrictionRule) {
        return connectAndLogin()
                .then((DonePipe<DmiStatus, DmiTimeStampStatus, DmiException, Void>)status -> Dmi_AfiClient_Time.getLocalTime())
                .then((DonePipe<DmiTimeStampStatus, DmiTimeRestrictionHandle, DmiException, Void>) status -> Dmi_AfiClient_PinCodes.setTimeRestrictionRule(pinCodeId, timeRestrictionRule))
                .always((state, timeRestrictionHandle, exception) -> Dmi_AfiClient.disconnect());
    }

//********* PAIRING
    protected Promise<DmiStatus, DmiException, Void> pairWithDmiClientDevice(final Dmi_SerialNumber dmi_client) {
        // Registers the given DMI client serial as the lock's paired device, tagged with the
        // ordinal of the DMI_DANAPAD_V3 model, and disconnects afterwards.
        return connectAndLogin()
                .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                    @Override
                    public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus dmiStatus) {
                        return Dmi_AfiClient_Authority.setPairedDevice(new DevicePairing(0, 2, dmi_client, DLDevice.DeviceModel.DMI_DANAPAD_V3.ordinal()));
                    }
                })
                .always(new AlwaysCallback<DmiStatus, DmiException>() {
                    @Override
                    public void onAlways(Promise.State state, DmiStatus dmiStatus, DmiException dmiException) {
                        Dmi_AfiClient.disconnect();
                    }
                });
    }

    /**
     * Status 0 and the two other listed values count as success here; any other status is an
     * error.
     */
    private static boolean isError(int dmiStatus) {
        return dmiStatus != 0x0 && dmiStatus != 0x10 && dmiStatus != 0x12;
    }

    /**
     * Static, so the last created continuation stays referenced after isFwSupportingBlePairing
     * returns, until the next call replaces it for all instances.
     */
    private static Dmi.BasicDeviceInformationContinuation informationContinuationJd;
    /**
     * Queries device information without connecting first and settles the promise from the
     * callback. It resolves when the status is not an error and the firmware minor version is at
     * least 9, and rejects otherwise.
     */
    static Promise<DmiStatus, DmiException, Void> isFwSupportingBlePairing() {
        Deferred deferred = new DeferredObject();
        final Promise promise = deferred.promise();

            informationContinuationJd = new Dmi.BasicDeviceInformationContinuation() {
                public void run(int dmiStatus, int deviceTypeInt, int hwMajor, int hwMinor, int hwPatch, int fwMajor, int fwMinor, int fwPatch, String fwId) {
                        MLog.d("continuation applied: Dmi_AfiClient_DeviceGetInformation, dmiStatus: ", dmiStatus);
                        // Only fwMinor is compared: firmware x.9.0 resolves, while x.8.5 rejects
                        // with the fixed exception below, whatever the major version.
                        if (!isError(dmiStatus)) {
                            // BLE pairing requires firmware minor version 9 or later
                            if (fwMinor >= 9) { 
                                deferred.resolve(new DmiStatus(dmiStatus));
                            } else {
                                deferred.reject(DmiException.getExceptionFromDmiStatusInteger(9)); 
                            }
                        } else {
                            deferred.reject(DmiException.getExceptionFromDmiStatusInteger(dmiStatus));
                        }
                    }
                };

            // The immediate return is also checked, because an error here may mean the
            // continuation is never called.
            int dmiStatus = Dmi_AfiClient_Device.getDeviceInformation(informationContinuationJd);
            MLog.d("_DMI_ calling: AfiClient_DeviceGetInformation, dmiStatus: ", dmiStatus);

            // On an immediate error the deferred is rejected here; otherwise it stays pending
            // until the callback settles it.
            if(isError(dmiStatus)) {
                deferred.reject(DmiException.getExceptionFromDmiStatusInteger(dmiStatus));
            }

        return promise;
    }

    /**
     * Lets the stack pop it either with a status alone or with full device details. The
     * single-status form, used on failure paths, forwards nulls for model, hardware, firmware and
     * firmware id.
     */
    public static abstract class DeviceInfoContinuation implements Continuation {
        @Override
        public void run(final Status status) {
            run(status, null, null, null, null);
        };
        public abstract void run(final Status status, final DLDevice.DeviceModel deviceModel, final String hw, final String fw, final String fwId);
    }

    /**
     * Static, so concurrent getDeviceInfo calls on different devices overwrite each other's
     * reference here.
     */
    static Dmi.BasicDeviceInformationContinuation deviceInfoConfirmation;
    /**
     * Reads hardware, firmware and the device model. On success it pops the caller's continuation
     * with the details before disconnecting, so the caller gets its answer without waiting for the
     * disconnect.
     */
    public void getDeviceInfo(final DeviceInfoContinuation continuation) {
        continuationsStack.pushCallback(continuation);

        this.connectAndLogin(new DanaDevice.Continuation() {
            public void run(final Status status) {
                if (status != Status.OKAY) {
                    MLog.e("callback from dmi.connect+Login, status: ", status);
                    DMIDevice.this.continuationsStack.popAndApplyCallback(status);
                    return;
                }

                MLog.d("callback from dmi.connect+Login, status: ", status);
                deviceInfoConfirmation = new Dmi.BasicDeviceInformationContinuation() {
                    public void run(int dmiStatus, int deviceTypeInt, int hwMajor, int hwMinor, int hwPatch, int fwMajor, int fwMinor, int fwPatch, String fwId) {
                        if (DMIDevice.this.internalCheckDmiReturnValue(dmiStatus, "callback from Dmi_AfiClient_Device.getDeviceInformation")) {
                            // Versions are joined with dots, so hwMajor 1, hwMinor 2 and hwPatch 0
                            // give "1.2.0".
                            String hw = "" + hwMajor + "." + hwMinor + "." + hwPatch;
                            String fw = "" + fwMajor + "." + fwMinor + "." + fwPatch;
                            MLog.e("Device info, dmiStatus: ", dmiStatus, ", product: ", deviceTypeInt, ", hw: ", hw, ", fw: ", fw, ", fwID: ", fwId);
                            // The device type number indexes the enum order directly. A value
                            // outside the enum gives a null model.
                            DLDevice.DeviceModel deviceModel = (deviceTypeInt >= 0 && deviceTypeInt < DLDevice.DeviceModel.values().length) ? DLDevice.DeviceModel.values()[deviceTypeInt] : null;
                            // Uses the five-argument pop so the DeviceInfoContinuation receives
                            // the details; its single-status run is not taken on this path.
                            DMIDevice.this.continuationsStack.popAndApplyCallback(Status.getStatusFromDmiIntStatus(dmiStatus), deviceModel, hw, fw, fwId);
                            // The empty continuation balances the push inside disconnect; errors
                            // during this disconnect still broadcast an event through
                            // internalCheckDmiReturnValue.
                            DMIDevice.this.disconnect(new DanaDevice.Continuation() {
                                public void run(Status status) {
                                }
                            });
                        }
                    }
                };

                // The continuation is stored in the static field before the request is sent.
                int dmiStatus = Dmi_AfiClient_Device.getDeviceInformation(deviceInfoConfirmation);

                MLog.d("called Dmi_AfiClient_Device.getDeviceInformation, dmiState: ", dmiStatus);

                // A non-zero immediate return is passed to internalCheckDmiReturnValue, which
                // disconnects and pops the caller's continuation with the error.
                if (dmiStatus != 0) {
                     DMIDevice.this.internalCheckDmiReturnValue(dmiStatus, "called Dmi_AfiClient_Device.getDeviceInformation");
                    return;
                }
            }
        });
    }

    /**
     * Promise form of the session opening: connect by device serial, then login with the token
     * bytes, then set the clock only when canSetTime allows it. Whichever step rejects, the fail
     * handler disconnects while the rejection still reaches the caller's chain.
     */
    protected Promise<DmiStatus, DmiException, Void> connectAndLogin() {
        // some keys do not have permission to set device time
        if (canSetTime((DLV3Key) key)) {
            // Each step runs only if the previous promise resolved, and the promise the caller
            // gets carries the status of the last step.
            return Dmi_AfiClient.connect(new Dmi_SerialNumber(this.key.getDeviceId()))
                    .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                        @Override
                        public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus result) {
                            return Dmi_AfiClient_Authority.login(((DLV3Key) DMIDevice.this.key).getLoginTokenBytes());
                        }
                    })
                    .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                        @Override
                        public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus result) {
                            // Milliseconds are divided by 1000 and narrowed to int seconds, so
                            // 1,700,000,000,000 ms becomes 1,700,000,000, which fits in an int.
                            return Dmi_AfiClient_Time.setUtcTime((int) (System.currentTimeMillis() / 1000L));
                        }
                    })
                    .fail(new FailCallback<DmiException>() {
                        @Override
                        public void onFail(DmiException e) {
                            // fail returns the same promise, so this handler runs alongside the
                            // caller's own handlers and does not change the rejection.
                            Dmi_AfiClient.disconnect();
                        }
                    });
        } else {
            // Without clock permission the chain ends at login, so callers get the login status.
            return Dmi_AfiClient.connect(new Dmi_SerialNumber(this.key.getDeviceId()))
                    .then(new DonePipe<DmiStatus, DmiStatus, DmiException, Void>() {
                        @Override
                        public Promise<DmiStatus, DmiException, Void> pipeDone(DmiStatus result) {
                            return Dmi_AfiClient_Authority.login(((DLV3Key) DMIDevice.this.key).getLoginTokenBytes());
                        }
                    })
                    .fail(new FailCallback<DmiException>() {
                        @Override
                        public void onFail(DmiException e) {
                            Dmi_AfiClient.disconnect();
                        }
                    });
        }
    }
}
