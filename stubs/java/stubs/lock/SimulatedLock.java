// Stand-in for a physical lock (a lock or a Universal Module) kept in memory: its state, the
// commands its firmware answers over the DMI/AFI link (each one changes or reads that state, or is
// refused with an AFI error code), and the BLE advert it sends, which shows the current state.
package stubs.lock;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.SystemClock;

import com.poly_control.dmi.Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING;
import com.poly_control.dmi.Dmi_AfiClient_UMV3;
import com.poly_control.dmi.models.DevicePairing;
import com.poly_control.dmi.models.PinCode;
import com.poly_control.dmi.models.PinCodeSettings;
import com.poly_control.dmi.models.PinCodeTimeRestrictionRule;
import com.poly_control.dmi.models.TimeZoneTransition;
import com.prirevel.devices.models.DLDevice;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SimulatedLock {
    // AFI error codes (Dmi_AfiClient.lastAfiError() after a command is refused).
    public static final int AFI_INVALID_TOKEN = 1;
    public static final int AFI_NOT_ENROLLED = 2;
    public static final int AFI_ALREADY_ENROLLED = 3;
    public static final int AFI_NOT_PERMITTED = 4;
    public static final int AFI_BAD_ARGUMENT = 5;
    public static final int AFI_NOT_SUPPORTED = 6;
    public static final int AFI_LOW_BATTERY = 7;

    public static final int PIN_SLOTS = 20;
    public static final int PIN_MAX_LENGTH = 8;
    /** Advert: manufacturer-specific data of company 0xFFFF, starting with "DL". */
    static final int ADVERT_CHECK = 0x5A;

    /** A command the firmware refuses. */
    public static final class Refused extends RuntimeException {
        public final int afiError;

        Refused(int afiError) {
            super("AFI error " + afiError);
            this.afiError = afiError;
        }
    }

    private final String serial;
    private final String mac;
    private final boolean universalModule;
    private final byte[] serialBytes;

    private boolean nearby;
    private boolean busy;
    private String owner;
    private final Set<String> users = new LinkedHashSet<>();
    private String[] pendingEnrollment;
    private boolean locked;
    private int battery = 100;
    private int advertCounter;
    private final Map<AFI_LOCK_MECHANISM_SETTING, Integer> settings = new EnumMap<>(AFI_LOCK_MECHANISM_SETTING.class);
    private int position = 90;
    private int lockedPosition = 0;
    private int unlockedPosition = 90;
    private final int[] outputDelayMs = {0, 0};
    private final int[] outputPulseMs = {1000, 1000};
    private int outputPulses;
    private final Map<Integer, PinCode> pins = new TreeMap<>();
    private final Map<Integer, List<PinCodeTimeRestrictionRule>> pinRules = new HashMap<>();
    private final Map<PinCodeSettings.PinCodeSetting, Integer> pinSettings = new HashMap<>();
    private DevicePairing pairing;
    private long clockOffsetSeconds;
    private int timeZoneOffset;
    private List<TimeZoneTransition> timeZoneTransitions = Collections.emptyList();
    private int identifyCount;
    private boolean dfuMode;
    private int extensionNetworkState;
    private final int[] hardware = {3, 0, 1};
    private final int[] firmware = {1, 9, 2};

    SimulatedLock(String serial, String mac, boolean universalModule) {
        this.serial = LockCloudKeys.normalise(serial);
        this.mac = mac.toUpperCase(java.util.Locale.ROOT);
        this.universalModule = universalModule;
        this.serialBytes = parseHex6(this.serial);
        parseHex6(this.mac);
        settings.put(AFI_LOCK_MECHANISM_SETTING.SPEED, 1);
        settings.put(AFI_LOCK_MECHANISM_SETTING.AUTO_LATCH, 0);
        settings.put(AFI_LOCK_MECHANISM_SETTING.BRAKE_AND_GO_BACK, 0);
        settings.put(AFI_LOCK_MECHANISM_SETTING.TWIST_ASSIST, 0);
        settings.put(AFI_LOCK_MECHANISM_SETTING.BLOCKED_TO_BLOCKED, 0);
    }

    // ---- what the cloud and tests read or set

    public String getSerial() {
        return serial;
    }

    public String getMac() {
        return mac;
    }

    public boolean isUniversalModule() {
        return universalModule;
    }

    public synchronized boolean isEnrolled() {
        return owner != null;
    }

    public synchronized String getOwner() {
        return owner;
    }

    public String getProductName() {
        return universalModule ? "Universal Module V3" : "Danalock V3";
    }

    public String getHardwareVersion() {
        return hardware[0] + "." + hardware[1] + "." + hardware[2];
    }

    public String getFirmwareVersion() {
        return firmware[0] + "." + firmware[1] + "." + firmware[2];
    }

    public synchronized boolean isNearby() {
        return nearby;
    }

    /** In or out of radio range of the phone. Leaving range drops any BLE link to it. */
    public void setNearby(boolean nearby) {
        synchronized (this) {
            this.nearby = nearby;
        }
        if (!nearby) {
            LockRegistry.leftRange(this);
        }
    }

    public synchronized boolean isBusy() {
        return busy;
    }

    /** Another phone holds the lock's link: connects are answered "busy". */
    public synchronized void setBusy(boolean busy) {
        this.busy = busy;
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    public synchronized int getBatteryLevel() {
        return battery;
    }

    public synchronized void setBatteryLevel(int percent) {
        battery = Math.max(0, Math.min(100, percent));
        changed();
    }

    /** The bolt turned by hand to this angle (degrees). */
    public synchronized void setPosition(int degrees) {
        position = degrees;
    }

    /** The bolt's angle (degrees). */
    public synchronized int getPosition() {
        return position;
    }

    // ---- the BLE advert

    /** Scan record bytes: flags AD, then 0xFF data: FF FF 'D' 'L' flags serial[6] counter state[3]. */
    public synchronized byte[] advert() {
        int flags = (owner != null ? 1 : 0) | (universalModule ? 2 : 0);
        byte[] state = {(byte) (locked ? 1 : 0), (byte) battery, (byte) ADVERT_CHECK};
        if (owner != null) {
            byte[] stream = LockCloudKeys.hmac(LockCloudKeys.advertisementKeyBytes(serial),
                    ByteBuffer.allocate(7).put(serialBytes).put((byte) advertCounter).array());
            for (int i = 0; i < state.length; i++) {
                state[i] ^= stream[i];
            }
        }
        return ByteBuffer.allocate(20)
                .put(new byte[]{2, 1, 6, 16, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 'D', 'L', (byte) flags})
                .put(serialBytes).put((byte) advertCounter).put(state).array();
    }

    /** The scan result a phone gets for this lock's current advert (for tests to feed the scanner). */
    public ScanResult scanResult(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // The RSSI is always -60 and the timestamp is the moment of this call, whereas a real scan
        // reports the signal strength and time measured when the advert was received.
        return new ScanResult(manager.getAdapter().getRemoteDevice(mac), ScanRecord.parseFromBytes(advert()),
                -60, SystemClock.elapsedRealtimeNanos());
    }

    // ---- firmware commands (the SDK stand-in calls these inside a session)

    public synchronized String login(byte[] loginToken) {
        if (owner == null) {
            throw new Refused(AFI_NOT_ENROLLED);
        }
        String[] userAndNonce = LockCloudKeys.verify("L", serial, loginToken);
        if (userAndNonce == null) {
            throw new Refused(AFI_INVALID_TOKEN);
        }
        users.add(userAndNonce[0]);
        return userAndNonce[0];
    }

    public synchronized byte[] enroll(byte[] enrollmentToken) {
        if (owner != null) {
            throw new Refused(AFI_ALREADY_ENROLLED);
        }
        String[] userAndNonce = LockCloudKeys.verify("E", serial, enrollmentToken);
        if (userAndNonce == null) {
            throw new Refused(AFI_INVALID_TOKEN);
        }
        pendingEnrollment = userAndNonce;
        return LockCloudKeys.sign("R", serial, userAndNonce[0], userAndNonce[1]);
    }

    public synchronized void enrollConfirm(byte[] confirmationToken) {
        String[] userAndNonce = LockCloudKeys.verify("C", serial, confirmationToken);
        if (owner != null) {
            throw new Refused(AFI_ALREADY_ENROLLED);
        }
        if (pendingEnrollment == null || userAndNonce == null
                || !userAndNonce[0].equals(pendingEnrollment[0]) || !userAndNonce[1].equals(pendingEnrollment[1])) {
            throw new Refused(AFI_INVALID_TOKEN);
        }
        owner = userAndNonce[0];
        users.clear();
        users.add(owner);
        pendingEnrollment = null;
        changed();
    }

    public synchronized void disenroll(String user) {
        if (user == null || !user.equals(owner)) {
            throw new Refused(AFI_NOT_PERMITTED);
        }
        owner = null;
        users.clear();
        pins.clear();
        pinRules.clear();
        pairing = null;
        changed();
    }

    public synchronized void latch(boolean lock) {
        if (universalModule && lock) {
            throw new Refused(AFI_NOT_SUPPORTED);
        }
        if (battery == 0) {
            throw new Refused(AFI_LOW_BATTERY);
        }
        if (universalModule) {
            outputPulses++;
        } else {
            locked = lock;
            position = lock ? lockedPosition : unlockedPosition;
        }
        changed();
    }

    public synchronized Map<AFI_LOCK_MECHANISM_SETTING, Integer> getSettings(Iterable<AFI_LOCK_MECHANISM_SETTING> which) {
        requireMechanism();
        Map<AFI_LOCK_MECHANISM_SETTING, Integer> result = new HashMap<>();
        for (AFI_LOCK_MECHANISM_SETTING setting : which) {
            result.put(setting, settings.get(setting));
        }
        return result;
    }

    public synchronized void setSettings(Map<AFI_LOCK_MECHANISM_SETTING, Integer> values) {
        requireMechanism();
        for (Map.Entry<AFI_LOCK_MECHANISM_SETTING, Integer> entry : values.entrySet()) {
            boolean flag = entry.getKey() == AFI_LOCK_MECHANISM_SETTING.TWIST_ASSIST
                    || entry.getKey() == AFI_LOCK_MECHANISM_SETTING.BLOCKED_TO_BLOCKED;
            Integer value = entry.getValue();
            if (value == null || value < 0 || (flag && value > 1)) {
                throw new Refused(AFI_BAD_ARGUMENT);
            }
        }
        settings.putAll(values);
    }

    public synchronized void autoCalibrate() {
        requireMechanism();
        lockedPosition = 0;
        unlockedPosition = 90;
        position = locked ? lockedPosition : unlockedPosition;
    }

    /** The current bolt position becomes the locked (or unlocked) end point; the lock is then in that state. */
    public synchronized void setCalibrationPoint(boolean lockedPoint) {
        requireMechanism();
        if (position == (lockedPoint ? unlockedPosition : lockedPosition)) {
            throw new Refused(AFI_BAD_ARGUMENT);
        }
        if (lockedPoint) {
            lockedPosition = position;
        } else {
            unlockedPosition = position;
        }
        locked = lockedPoint;
        changed();
    }

    /** Per output: id (1 or 2), pulse delay in ms (int32 big-endian), pulse time in ms (int32). */
    public synchronized byte[] getOutputSettings(List<Dmi_AfiClient_UMV3.OutputID> ids) {
        requireUniversalModule();
        ByteBuffer buffer = ByteBuffer.allocate(9 * ids.size());
        for (Dmi_AfiClient_UMV3.OutputID id : ids) {
            buffer.put((byte) (id.ordinal() + 1)).putInt(outputDelayMs[id.ordinal()]).putInt(outputPulseMs[id.ordinal()]);
        }
        return buffer.array();
    }

    public synchronized void setOutputSettings(List<Dmi_AfiClient_UMV3.UniversalOutputSetting> values) {
        requireUniversalModule();
        for (Dmi_AfiClient_UMV3.UniversalOutputSetting value : values) {
            if (value.getValueForPulseDelay() < 0 || value.getValueForPulseTime() < 0) {
                throw new Refused(AFI_BAD_ARGUMENT);
            }
        }
        for (Dmi_AfiClient_UMV3.UniversalOutputSetting value : values) {
            outputDelayMs[value.getOutputId().ordinal()] = value.getValueForPulseDelay();
            outputPulseMs[value.getOutputId().ordinal()] = value.getValueForPulseTime();
        }
    }

    public synchronized List<PinCode> getPinCodes(byte[] ids) {
        List<PinCode> result = new ArrayList<>();
        for (byte id : ids) {
            requirePinSlot(id);
            PinCode pin = pins.get((int) id);
            result.add(pin != null ? pin : new PinCode(id, 1, new byte[0]));
        }
        return result;
    }

    /** An empty code clears the slot (and its time rules). All codes are checked before any is written. */
    public synchronized void setPinCodes(List<PinCode> codes) {
        for (PinCode pin : codes) {
            requirePinSlot(pin.getId());
            if (pin.getCode().length > PIN_MAX_LENGTH) {
                throw new Refused(AFI_BAD_ARGUMENT);
            }
        }
        for (PinCode pin : codes) {
            if (pin.getCode().length == 0) {
                pins.remove(pin.getId());
                pinRules.remove(pin.getId());
            } else {
                pins.put(pin.getId(), pin);
            }
        }
    }

    public synchronized Map<PinCodeSettings.PinCodeSetting, Integer> getPinSettings() {
        return new HashMap<>(pinSettings);
    }

    public synchronized void setPinSettings(Map<PinCodeSettings.PinCodeSetting, Integer> values) {
        pinSettings.putAll(values);
    }

    public synchronized List<PinCodeTimeRestrictionRule> getPinRules(int pinId) {
        requirePinSlot(pinId);
        return new ArrayList<>(pinRules.getOrDefault(pinId, Collections.emptyList()));
    }

    /** Adds a rule to a set PIN; returns the rule's handle (its index for that PIN). */
    public synchronized int addPinRule(int pinId, PinCodeTimeRestrictionRule rule) {
        requirePinSlot(pinId);
        if (!pins.containsKey(pinId) || rule == null) {
            throw new Refused(AFI_BAD_ARGUMENT);
        }
        List<PinCodeTimeRestrictionRule> rules = pinRules.computeIfAbsent(pinId, id -> new ArrayList<>());
        rules.add(rule);
        return rules.size() - 1;
    }

    public synchronized void deletePinRules(int pinId) {
        requirePinSlot(pinId);
        pinRules.remove(pinId);
    }

    public synchronized void setPairedDevice(DevicePairing devicePairing) {
        if (firmware[1] < 9) {
            throw new Refused(AFI_NOT_SUPPORTED);
        }
        pairing = "00:00:00:00:00:00".equals(devicePairing.getSerialNumber().colonSeparatedString()) ? null : devicePairing;
    }

    /** The paired accessory, or a pairing with the all-zero serial when there is none. */
    public synchronized DevicePairing getPairedDevice() {
        return pairing != null ? pairing : new DevicePairing(0, 2, new com.poly_control.dmi.Dmi_SerialNumber(null),
                DLDevice.DeviceModel.DMI_DANAPAD_V3.ordinal());
    }

    public synchronized void setUtcTime(int epochSeconds) {
        clockOffsetSeconds = epochSeconds - System.currentTimeMillis() / 1000L;
    }

    public synchronized void setTimeZone(Integer offset, List<TimeZoneTransition> transitions) {
        if (offset == null || transitions == null) {
            throw new Refused(AFI_BAD_ARGUMENT);
        }
        timeZoneOffset = offset;
        timeZoneTransitions = new ArrayList<>(transitions);
    }

    /** Local time in seconds: the lock's UTC clock plus the offset of the last transition passed. */
    public synchronized long getLocalTime() {
        long utc = System.currentTimeMillis() / 1000L + clockOffsetSeconds;
        int offset = timeZoneOffset;
        int latest = Integer.MIN_VALUE;
        for (TimeZoneTransition transition : timeZoneTransitions) {
            if (transition.getUnixTimestamp() <= utc && transition.getUnixTimestamp() >= latest) {
                latest = transition.getUnixTimestamp();
                offset = transition.getOffset();
            }
        }
        return utc + offset;
    }

    public synchronized void identify() {
        identifyCount++;
    }

    public synchronized int getIdentifyCount() {
        return identifyCount;
    }

    public synchronized void enableDfuMode() {
        dfuMode = true;
    }

    public synchronized void setExtensionNetworkState(int networkState) {
        extensionNetworkState = networkState;
    }

    /** {device type (DLDevice.DeviceModel ordinal), hw major, minor, patch, fw major, minor, patch}. */
    public int[] getDeviceInformation() {
        DLDevice.DeviceModel model = universalModule
                ? DLDevice.DeviceModel.DMI_UNIVERSAL_MODULE_V3 : DLDevice.DeviceModel.DMI_DANALOCK_V3;
        return new int[]{model.ordinal(), hardware[0], hardware[1], hardware[2], firmware[0], firmware[1], firmware[2]};
    }

    public String getFirmwareId() {
        return (universalModule ? "UM" : "DL") + "-" + getFirmwareVersion() + (dfuMode ? "-dfu" : "");
    }

    private void requireMechanism() {
        if (universalModule) {
            throw new Refused(AFI_NOT_SUPPORTED);
        }
    }

    private void requireUniversalModule() {
        if (!universalModule) {
            throw new Refused(AFI_NOT_SUPPORTED);
        }
    }

    private static void requirePinSlot(int id) {
        if (id < 1 || id > PIN_SLOTS) {
            throw new Refused(AFI_BAD_ARGUMENT);
        }
    }

    private void changed() {
        advertCounter = (advertCounter + 1) & 0xFF;
    }

    static byte[] parseHex6(String colonHex) {
        String[] parts = colonHex.split(":");
        if (parts.length != 6) {
            throw new IllegalArgumentException("not 6 colon-separated hex bytes: " + colonHex);
        }
        byte[] bytes = new byte[6];
        for (int i = 0; i < 6; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
