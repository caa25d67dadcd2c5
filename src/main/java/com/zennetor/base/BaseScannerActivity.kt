/*
 * Runs a BLE scan while the activity is resumed and keeps the shared ZennetorApp.bleDevices map
 * current. onResume starts scanning and onPause stops it. Each stop first prunes entries older
 * than RESCAN_DELAY_MILLIS. found inserts or replaces entries and reassigns the LiveData value so
 * observers see changes made in place. timedOut stops the scan and restarts it unless paused.
 */
package com.zennetor.base

import androidx.databinding.ViewDataBinding
import com.prirevel.blescans.DLBleScanData
import com.zennetor.ZennetorApp
import com.zennetor.domain.model.DeviceInfoScanned
import com.zennetor.util.bluetooth.BleScanner
import java.util.Date

abstract class BaseScannerActivity<Binding : ViewDataBinding> : BaseActivity<Binding>(),
    BleScanner.GetDeviceContinuation {

    /**
     * This is set before stopBleScan in onPause, so a timedOut arriving afterwards does not
     * restart scanning.
     */
    private var isPaused = false

    override fun onResume() {
        super.onResume()

        isPaused = false

        startBleScan()
    }

    override fun onPause() {
        isPaused = true

        stopBleScan()

        super.onPause()
    }

    fun startBleScan() {
        // Stopping first lets this serve as a restart from both onResume and timedOut.
        BleScanner.stopBleScan()
        BleScanner.startBleScan(this)
        BleScanner.listenForDevices(this, RESCAN_DELAY_MILLIS)
    }

    // Drops devices that were not seen within the last rescan period
    private fun checkIsScanDataExpiredRunnable() {
        // For example, if now is 100000 ms the limit is 70000, and an entry scanned at 65000 is
        // removed.
        val limitTimeOfScan = Date().time - RESCAN_DELAY_MILLIS

        var isAnyDeviceScanDataRemoved = false

        // The cast assumes the stored map is mutable. A null value makes the iterator null and
        // skips the loop.
        val map =
            ZennetorApp.bleDevices.value as MutableMap<String, DeviceInfoScanned>?

        val iterator = map?.iterator()

        while (iterator?.hasNext() == true) {
            if (iterator.next().value.timeOfScan < limitTimeOfScan) {
                iterator.remove()

                isAnyDeviceScanDataRemoved = true
            }
        }

        // Reassigning the same map notifies observers, and this happens only when something was
        // actually removed.
        if (isAnyDeviceScanDataRemoved) {
            ZennetorApp.bleDevices.value = map
        }
    }

    fun stopBleScan() {
        checkIsScanDataExpiredRunnable()
        BleScanner.stopBleScan()
    }

    override fun found(macAddress: String?, scanData: DLBleScanData?, rssi: Int) {
        macAddress ?: return
        scanData ?: return

        val deviceNumber = scanData.deviceId
        val scannedDeviceInfo =
            DeviceInfoScanned(deviceNumber, macAddress, scanData)

        val deviceInScanList = ZennetorApp.bleDevices.value?.get(macAddress)?.dlBleScanData

        // An unknown address gives null here, so the new device is always inserted. Equal scan
        // data leaves the stored entry untouched.
        if (deviceInScanList != scannedDeviceInfo.dlBleScanData) {
            ZennetorApp.bleDevices.value?.put(macAddress, scannedDeviceInfo)
            // Self-assignment publishes the in-place put to observers. If the value is null, the
            // put above did nothing.
            ZennetorApp.bleDevices.value = ZennetorApp.bleDevices.value
        }
    }

    override fun timedOut() {
        stopBleScan()

        if (!isPaused) {
            startBleScan()
        }
    }

    companion object {
        private const val RESCAN_DELAY_MILLIS = 30_000L
    }
}
