// Stand-in for the lock maker's older-generation (MWM) lock protocol. The simulated world
// (stubs.lock) has only V3 locks, which do not speak MWM, so every call answers "not supported".
package com.prirevel.protocols.mwm;

import com.prirevel.devices.models.DLDevice;

/**
 * connect, identify and addLock each call the continuation at once, on the caller's thread, with
 * status 6 and null intro info and SLEK. Passing any of those results to checkMWMStatus therefore
 * throws MWMStackRuntimeException carrying DeviceError.
 */
public class MWM {
    static final int NOT_SUPPORTED = 6;

    public interface MWMResultContinuation {
        void callback(MWMResult result);
    }

    public static class IntroInfo {
        private final String mcuFirmwareVersion;
        private final String rfFirmwareVersion;
        private final String designId;

        IntroInfo(String mcuFirmwareVersion, String rfFirmwareVersion, String designId) {
            this.mcuFirmwareVersion = mcuFirmwareVersion;
            this.rfFirmwareVersion = rfFirmwareVersion;
            this.designId = designId;
        }

        public String getMcuFirmwareVersion() {
            return mcuFirmwareVersion;
        }

        public String getRfFirmwareVersion() {
            return rfFirmwareVersion;
        }

        public String getDesignId() {
            return designId;
        }

        @Override
        public String toString() {
            return "mcu " + mcuFirmwareVersion + ", rf " + rfFirmwareVersion + ", design " + designId;
        }
    }

    public static class MWMResult {
        private final int status;
        private final IntroInfo introInfo;
        private final byte[] newSlek;

        MWMResult(int status, IntroInfo introInfo, byte[] newSlek) {
            this.status = status;
            this.introInfo = introInfo;
            this.newSlek = newSlek;
        }

        public IntroInfo getBasicIntroInfo() {
            return introInfo;
        }

        public byte[] getNewSlekAsBytes() {
            return newSlek;
        }
    }

    public static class MWMStackRuntimeException extends RuntimeException {
        private final DLDevice.Status status;

        MWMStackRuntimeException(String message, DLDevice.Status status) {
            super(message);
            this.status = status;
        }

        public DLDevice.Status getStatus() {
            return status;
        }
    }

    public static void connect(MWMResultContinuation continuation) {
        continuation.callback(new MWMResult(NOT_SUPPORTED, null, null));
    }

    public static void identify(MWMResultContinuation continuation) {
        continuation.callback(new MWMResult(NOT_SUPPORTED, null, null));
    }

    public static void addLock(MWMResultContinuation continuation) {
        continuation.callback(new MWMResult(NOT_SUPPORTED, null, null));
    }

    public static void checkMWMStatus(MWMResult result, String message) {
        if (result.status != 0) {
            throw new MWMStackRuntimeException(message + ", MWM status " + result.status, DLDevice.Status.DeviceError);
        }
    }
}
