/*
 * Holds one BLE scan result for a device, keyed by serial number for list diffing.
 */
package com.zennetor.domain.model

import com.prirevel.blescans.DLBleScanData
import com.zennetor.base.list.BaseDiffItem
import java.util.Date

data class DeviceInfoScanned(
    val serialNumber:String,
    val bleMacAddress:String,
    val dlBleScanData: DLBleScanData,
    val timeOfScan:Long = Date().time
) : BaseDiffItem<String>{
    override val idForBaseDiff: String = serialNumber
}
