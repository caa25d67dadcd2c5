/*
 * Turns BLE disconnect broadcasts into the rejection of one shared pending operation.
 * registerDisconnectReceiver attaches the receiver to the app's LocalBroadcastManager. On each
 * disconnect the receiver drops the MAC from the app's connected-device set and, if the static
 * deferred is still present, rejects it with a BleException whose status is Disconnected or
 * BleStackError.
 */
package com.zennetor.util.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prirevel.BluetoothLeEkeyService;
import com.zennetor.ZennetorApp;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public class BleUtils {
    /**
     * Set to null on its first rejection; after that, disconnects only update the connected-MAC
     * set.
     */
    private static Deferred<BluetoothLeEkeyService.BleStatus, BleException, Void> deferred =
            new DeferredObject<>();

    /**
     * Only broadcasts with action action_ble_disconnected sent through the same
     * LocalBroadcastManager reach the receiver, and the receiver is not unregistered here.
     */
    public static void registerDisconnectReceiver(ZennetorApp app) {
        LocalBroadcastManager.getInstance(app).registerReceiver(disconnectReceiver,
                new IntentFilter("action_ble_disconnected"));

    }

    private static BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The MAC is removed before the status is checked, so this happens even when no
            // operation is pending.
            ZennetorApp.Companion.getConnectedDeviceBLEMacs().remove(intent.getStringExtra("extra_disconnected_mac_address"));
            String address = intent.getStringExtra("extra_disconnected_mac_address");
            // A missing status extra reads as 0, so that broadcast counts as an ordinary
            // disconnect.
            int status = intent.getIntExtra("extra_disconnected_status", 0);
            boolean fromBleStackError = false;
            Log.d("ZENNETOR_TAG", "received action: BLE_DISCONNECTED, mac: " +
                    address + ", status: " + status);

            // statuses 0 and 19 count as ordinary disconnects, anything else as a stack error
            if (status != 0 && status != 19) {
                fromBleStackError = true;
            }
            if (deferred != null) {
                if (fromBleStackError) {
                    // The field is cleared before reject, so a listener that reacts synchronously
                    // cannot reach this deferred again and it is rejected at most once.
                    Deferred<BluetoothLeEkeyService.BleStatus, BleException, Void> tempDeferred = deferred;
                    deferred = null;
                    tempDeferred.reject(new BleException(BluetoothLeEkeyService.BleStatus.BleStackError));
                } else {
                    Deferred<BluetoothLeEkeyService.BleStatus, BleException, Void> tempDeferred = deferred;
                    deferred = null;
                    tempDeferred.reject(new BleException(BluetoothLeEkeyService.BleStatus.Disconnected));
                }
            }
        }
    };


    /**
     * Unchecked, so it can serve as the deferred's failure type without throws clauses; it carries
     * only a status and no message.
     */
    public static class BleException extends RuntimeException {
        private BluetoothLeEkeyService.BleStatus status;

        BleException(BluetoothLeEkeyService.BleStatus status) {
            this.status = status;
        }

        public BluetoothLeEkeyService.BleStatus getStatus() {
            return status;
        }
    }
}
