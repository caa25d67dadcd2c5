/*
 * Runs a process-wide Bluetooth LE scan and hands each parsed advertisement to one registered
 * listener, with a main-thread timeout for that listener. One eagerly created instance holds the
 * adapter, the scanner, the low-latency settings, an empty filter list and a lazily built
 * callback, and the static methods reach them through getInstance(). listenForDevices sets the
 * listener and its timer, startBleScan starts reporting, and stopBleScan cancels the timer and the
 * scan. Results arriving while no listener is set are dropped, and the permission helpers cover
 * the location prompt from Android 6.0 on.
 */
package com.zennetor.util.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prirevel.blescans.DLBleScanData;
import com.zennetor.R;

import java.util.ArrayList;
import java.util.List;

public class BleScanner {

    /**
     * found runs for each advertisement that DLBleScanData.parseData accepts, and timedOut runs
     * when the listenForDevices delay expires, unless stopBleScan or a newer delay cancelled it
     * first.
     */
    public interface GetDeviceContinuation {
        void found(String macAddress, DLBleScanData data, int rssi);
        void timedOut();
    }

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Fetched once in startBleScan and reused afterwards, because stopBleScan must call stopScan
     * on the same scanner with the same callback.
     */
    private BluetoothLeScanner MBTLeScanner;
    private ScanCallback mScanCallBack;
    private ScanSettings mBleScanSettings23;
    private List<ScanFilter> mBleScanFilters23;

    /**
     * Static and read by both the scan callback and the timeout runnable; each listenForDevices
     * call replaces it rather than queueing listeners.
     */
    private static GetDeviceContinuation mGetDeviceCallback = null;
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread whichever thread
     * called listenForDevices.
     */
    private Handler listenTimeOutHandler = new Handler(Looper.getMainLooper());

    /**
     * Created when the class loads, so the constructor has already built the scan settings and
     * filter list before any static method runs.
     */
    private static final BleScanner ourInstance = new BleScanner();

    public static BleScanner getInstance() {
        return ourInstance;
    }

    /**
     * Caches the adapter on the singleton the first time a BluetoothManager yields one; it returns
     * false when the service or adapter is missing, which sends startBleScan into its enable
     * branch.
     */
    private static boolean isBluetoothEnabled(Context context) {
        if (BleScanner.getInstance().bluetoothAdapter != null) {
            return getInstance().bluetoothAdapter.isEnabled();
        }

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        if (bluetoothManager != null) {
            getInstance().bluetoothAdapter = bluetoothManager.getAdapter();

            if (BleScanner.getInstance().bluetoothAdapter != null) {
                return getInstance().bluetoothAdapter.isEnabled();
            }
        }

        return false;
    }

    private BleScanner() {
        initializeMarshMallowScanner();
    }

    /**
     * Static for the whole process, so only the first no-rationale case shows the system prompt
     * and every later one shows the settings dialog.
     */
    private static boolean locationPermissionRequested = false;

    /**
     * Does nothing below API 23 or when both location permissions are granted; otherwise it
     * prompts directly or shows a dialog first, and results come back to the activity with request
     * code 0.
     */
    public static void requestLocationPermissionsIfNeeded(final Activity activity) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Both permissions are asked for together, since a missing one of either kind leads
            // here.
            final String[] PERMISSION_ALL = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

            // Both rationale flags false shows the system prompt on the first request, and after
            // that sends the user to app settings; otherwise the dialog asks again.
            if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    && !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (!locationPermissionRequested) {
                    locationPermissionRequested = true;
                    ActivityCompat.requestPermissions(activity, PERMISSION_ALL, 0);
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.label_request_permission_location_rationale))
                        .setPositiveButton(R.string.label_dialog_okay_then, (x, y) -> goToSettings(activity))
                        .show();
            } else {
                // A true rationale flag means the user declined before without blocking, so the
                // dialog's OK button simply asks again.
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.label_request_permission_location_rationale))
                        .setPositiveButton(R.string.label_dialog_okay_then, (x, y) -> ActivityCompat.requestPermissions(activity, PERMISSION_ALL, 0))
                        .show();
            }

        }
    }

    /**
     * Opens the system app-details screen for this package only while a location permission is
     * still missing; FLAG_ACTIVITY_NEW_TASK lets any Context start it.
     */
    private static void goToSettings(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * With Bluetooth on, it builds the callback once, reloads the adapter from the application
     * context, gets the scanner once and starts the scan. With Bluetooth off, it only asks the
     * default adapter to enable and returns without scanning.
     */
    public static void startBleScan(Context context) {

        if (isBluetoothEnabled(context)) {
            if (context != null) {
                getInstance().initializeScannerCallback();
                BluetoothManager bluetoothManager =
                        (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);

                if (bluetoothManager != null) {

                    getInstance().bluetoothAdapter = bluetoothManager.getAdapter();

                    if (getInstance().bluetoothAdapter != null && getInstance().bluetoothAdapter.isEnabled()) {
                        if (getInstance().MBTLeScanner == null) {

                            getInstance().MBTLeScanner = getInstance().bluetoothAdapter.getBluetoothLeScanner ();

                        }

                        if (getInstance().MBTLeScanner != null) {

                            // The empty filter list lets every advertisement through, leaving the
                            // choice of devices to DLBleScanData.parseData in the callback.
                            getInstance().MBTLeScanner.startScan(
                              getInstance().mBleScanFilters23,
                              getInstance().mBleScanSettings23,
                              getInstance().mScanCallBack);

                        }
                    }
                }
            }
        } else {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {

                // Enabling is asynchronous; the next rescan (listenForDevices timeout) starts the scan.
                adapter.enable();
            }
        }

    }

    /**
     * Cancels the pending timeout first so timedOut cannot fire later, then stops the scan if the
     * adapter is still on; the listener itself stays registered.
     */
    public static void stopBleScan() {

        getInstance().listenTimeOutHandler.removeCallbacks(getInstance().runner);

        if (getInstance().bluetoothAdapter != null && getInstance().bluetoothAdapter.isEnabled()) {
            if (getInstance().MBTLeScanner != null) {

                getInstance().MBTLeScanner
                        .stopScan(getInstance().mScanCallBack);

            }
        }
    }

    /**
     * Swaps the listener at once and resets the single timer, whose delay is in milliseconds. For
     * example, a call with 5000 and another with 3000 one second later fire timedOut once, three
     * seconds after the second call, on the newer listener. A null timeout leaves any earlier
     * timer running.
     */
    public static void listenForDevices(GetDeviceContinuation callback, Long timeout) {
        mGetDeviceCallback = callback;
        if (timeout != null) {
            getInstance().listenTimeOutHandler.removeCallbacks(getInstance().runner);
            getInstance().listenTimeOutHandler.postDelayed(getInstance().runner, timeout);
        }
    }

    /**
     * Clears the listener before calling timedOut, so later results are dropped while a listener
     * registered from inside timedOut is kept.
     */
    private Runnable runner = () -> {
        GetDeviceContinuation callback = mGetDeviceCallback;
        mGetDeviceCallback = null;
        if (callback != null) {
            callback.timedOut();
        }
    };

    /**
     * Parses the raw advertisement bytes together with the device, using an empty array when there
     * is no scan record. Results that parse to null, or that arrive with no listener, are ignored.
     */
    private ScanCallback getScannerCallback() {
        return new ScanCallback() {

            @Override
            public void onScanResult(int callbackType, ScanResult result) {

                DLBleScanData mScanData = DLBleScanData.parseData(
                        result.getScanRecord(
                        ) != null ? result.getScanRecord().getBytes() : new byte[]{},
                        result.getDevice()
                );

                if (mScanData != null) {
                    if (mGetDeviceCallback != null) {
                        mGetDeviceCallback.found(result.getDevice().getAddress(), mScanData, result.getRssi());
                    }
                }
            }
        };
    }

    /**
     * Low-latency mode gives the fastest discovery at the highest power cost; the null checks keep
     * the first settings and list if this runs again.
     */
    private void initializeMarshMallowScanner() {

        if (mBleScanSettings23 == null) {
            mBleScanSettings23 =
                    new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        }

        if (mBleScanFilters23 == null) {
            mBleScanFilters23 = new ArrayList<>();
        }
    }

    /**
     * Built only once so that starting and stopping pass the same callback object, which is how
     * stopScan identifies the scan.
     */
    private void initializeScannerCallback() {
        if (mScanCallBack == null) {
            mScanCallBack = getScannerCallback();
        }
    }

}
