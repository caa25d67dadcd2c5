// Stand-in for the lock maker's BLE advert parser. A lock's advert carries manufacturer data of
// company 0xFFFF: 'D' 'L', flags (1 = state encrypted, 2 = Universal Module, 4 = older MWM
// generation, 8 = MWM key set), serial[6], counter, state[3] = {lock state, battery %, 0x5A}.
// An enrolled lock encrypts the state with its advert key (XOR with HMAC-SHA256(key, serial +
// counter)); it is readable once decryptionKey is set. stubs.lock.SimulatedLock writes these.
package com.prirevel.blescans;

import android.bluetooth.BluetoothDevice;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DLBleScanData {
    private final String macAddress;
    private final byte[] payload;
    private byte[] decryptionKey;

    DLBleScanData(String macAddress, byte[] payload) {
        this.macAddress = macAddress;
        this.payload = payload;
    }

    /** Null for adverts that are not a lock's. */
    public static DLBleScanData parseData(byte[] scanRecord, BluetoothDevice device) {
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + length >= scanRecord.length) {
                return null;
            }
            if (length == 16 && (scanRecord[i + 1] & 0xFF) == 0xFF && (scanRecord[i + 2] & 0xFF) == 0xFF
                    && (scanRecord[i + 3] & 0xFF) == 0xFF && scanRecord[i + 4] == 'D' && scanRecord[i + 5] == 'L') {
                byte[] payload = Arrays.copyOfRange(scanRecord, i + 6, i + 17);
                String mac = device != null ? device.getAddress() : null;
                return (payload[0] & 4) != 0 ? new MWMBleScanData(mac, payload) : new DLBleScanData(mac, payload);
            }
            i += length + 1;
        }
        return null;
    }

    /** The lock's serial, colon hex. */
    public String getDeviceId() {
        StringBuilder serial = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            serial.append(i > 1 ? ":" : "").append(String.format("%02X", payload[i] & 0xFF));
        }
        return serial.toString();
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isUniversalModule() {
        return (payload[0] & 2) != 0;
    }

    /** 0 unlatched, 1 latched, -1 unknown (encrypted and no matching key). */
    public int getLockState() {
        byte[] state = state();
        return state != null ? state[0] & 0xFF : -1;
    }

    public Integer getBatteryLevel() {
        byte[] state = state();
        return state != null ? state[1] & 0xFF : null;
    }

    public byte[] getDecryptionKey() {
        return decryptionKey;
    }

    public void setDecryptionKey(byte[] decryptionKey) {
        this.decryptionKey = decryptionKey;
    }

    boolean flag(int bit) {
        return (payload[0] & bit) != 0;
    }

    private byte[] state() {
        byte[] state = Arrays.copyOfRange(payload, 8, 11);
        if (flag(1)) {
            if (decryptionKey == null) {
                return null;
            }
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(decryptionKey, "HmacSHA256"));
                byte[] stream = mac.doFinal(ByteBuffer.allocate(7).put(payload, 1, 7).array());
                for (int i = 0; i < 3; i++) {
                    state[i] ^= stream[i];
                }
            } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
                return null;
            }
        }
        return (state[2] & 0xFF) == 0x5A ? state : null;
    }

    /** Same lock and same advert bytes (the key set on it does not count). */
    @Override
    public boolean equals(Object other) {
        return other instanceof DLBleScanData && other.getClass() == getClass()
                && Objects.equals(((DLBleScanData) other).macAddress, macAddress)
                && Arrays.equals(((DLBleScanData) other).payload, payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(macAddress, Arrays.hashCode(payload));
    }
}
