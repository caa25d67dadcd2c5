// Stand-in for the lock maker's bound BLE service: holds one BLE link at a time to a simulated
// lock (stubs.lock) that is in range. mCurrentDeviceType is set while the link is up and cleared
// when it drops; a dropped link is announced by the local broadcast "action_ble_disconnected"
// (extras "extra_disconnected_mac_address", "extra_disconnected_status": 0 when asked for, 8
// when the lock went out of range).
package com.prirevel;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prirevel.keys.DLKey;

import java.util.function.Consumer;

import stubs.lock.LockRegistry;
import stubs.lock.SimulatedLock;

public class BluetoothLeEkeyService extends Service {
    static final int STATUS_LINK_LOST = 8;

    public enum BleStatus {
        Connected, Disconnected, NotEnabled, BleStackError, Timeout, Busy
    }

    public interface BLEConnectContinuation {
        void callback(BleStatus status);
    }

    public class LocalBinder extends Binder {
        public BluetoothLeEkeyService getService() {
            return BluetoothLeEkeyService.this;
        }
    }

    /** Non-null while a link is up. */
    public volatile DLKey.DLKeyType mCurrentDeviceType;
    private SimulatedLock linkedLock;
    private String linkedMac;

    private final IBinder binder = new LocalBinder();
    private final Consumer<SimulatedLock> outOfRange = lock -> {
        if (lock == linkedLock) {
            dropLink(STATUS_LINK_LOST);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LockRegistry.addOutOfRangeListener(outOfRange);
    }

    @Override
    public void onDestroy() {
        LockRegistry.removeOutOfRangeListener(outOfRange);
        dropLink(0);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Links to the lock with this BLE MAC (the service is taken from this call on). As with a radio
     * link, the outcome is reported after the call has returned, in a later task of the main thread.
     */
    public void bleConnect(String macAddress, DLKey.DLKeyType type, BLEConnectContinuation continuation) {
        BleStatus status = link(macAddress, type);
        new Handler(Looper.getMainLooper()).post(() -> continuation.callback(status));
    }

    private synchronized BleStatus link(String macAddress, DLKey.DLKeyType type) {
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null || !adapter.isEnabled()) {
            return BleStatus.NotEnabled;
        }
        if (linkedLock != null) {
            return linkedMac.equalsIgnoreCase(macAddress) ? BleStatus.Connected : BleStatus.Busy;
        }
        SimulatedLock lock = macAddress != null ? LockRegistry.findByMac(macAddress) : null;
        if (lock == null || !lock.isNearby()) {
            return BleStatus.Timeout;
        }
        linkedLock = lock;
        linkedMac = macAddress;
        mCurrentDeviceType = type;
        return BleStatus.Connected;
    }

    /** Drops the link if there is one; does nothing otherwise. */
    public void bleDisconnect() {
        dropLink(0);
    }

    private void dropLink(int status) {
        String mac;
        synchronized (this) {
            if (linkedLock == null) {
                return;
            }
            mac = linkedMac;
            linkedLock = null;
            linkedMac = null;
            mCurrentDeviceType = null;
        }
        Intent intent = new Intent("action_ble_disconnected");
        intent.putExtra("extra_disconnected_mac_address", mac);
        intent.putExtra("extra_disconnected_status", status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
