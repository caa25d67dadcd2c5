/*
 * Defines the suspending contract for device data: Yale and Danalock device calls, doorpads,
 * favorites, device users, lock and unlock logs, and reads of locally stored DeviceDbEntity rows.
 * Every method returns its outcome inside a Result, so callers branch on success or failure.
 */
package com.zennetor.data.repository.devices

import com.zennetor.data.db.entity.DeviceDbEntity
import com.zennetor.data.remote.retrofit.model.response.danalock.DanalockKeyDiscoveryTopResponse
import com.zennetor.data.remote.retrofit.model.response.device.DeviceUsersTopResponse
import com.zennetor.data.remote.retrofit.model.response.device.YaleDeviceResponse
import com.zennetor.util.Result
import java.io.File

interface DeviceRepository {
    suspend fun getYaleDevices(): Result<List<YaleDeviceResponse>>
    suspend fun discoveryDevices(serialNumbers: List<String>): Result<DanalockKeyDiscoveryTopResponse>
    suspend fun addDevice(locationId: Long, deviceSerialNumber: String, deviceName: String?, locked: Boolean): Result<Unit>
    suspend fun removeDevice(deviceId: Long): Result<Unit>
    /**
     * Only yaleCode has a default here, so callers pass every other argument, null where allowed.
     * A call with just an id, name or image resolves to the shorter overload below.
     */
    suspend fun updateDevice(deviceId: Long, deviceName: String?, deviceSerialNumber: String?, locked: Boolean?, providerType: Int?, doorType: Int?, yaleCode: String? = null, doorImgFile: File?): Result<Unit>
    suspend fun updateDevice(deviceId: Long, deviceName: String? = null, doorImgFile: File? = null): Result<Unit>
    suspend fun addDoorpad(name: String?, code: String?, locationId: Long, doorCodeType: String?, doorCodeDescription: String?): Result<Unit>
    suspend fun updateDoorpad(deviceId: Long, name: String?, code: String?, locationId: Long, doorCodeType: String?, doorCodeDescription: String?): Result<Unit>
    suspend fun updateYaleCode(deviceId: Long, yaleCode: String?, name: String?): Result<Unit>
    /**
     * Unlike the other add methods, the Result carries a Long rather than Unit.
     */
    suspend fun addYaleDoor(name: String?, code: String?, locationId: Long, area: Int, sid: String?, type: String?, zone: Int): Result<Long>
    suspend fun changeFavoriteState(deviceId: Long, favoriteState: Boolean): Result<Unit>
    suspend fun getDeviceUsers(deviceId: Long): Result<List<DeviceUsersTopResponse>>
    suspend fun updateLocalDevices(): Result<Unit>
    /**
     * A successful Result may still hold null when no matching local row is found.
     */
    suspend fun getLocalDevice(deviceId: Long): Result<DeviceDbEntity?>
    suspend fun getLocalDevices(): Result<List<DeviceDbEntity>>
    suspend fun getLocalDevicesForLocation(locationId: Long): Result<List<DeviceDbEntity>>
    suspend fun enrollDeviceToDanalock(deviceSerialNumber: String, deviceName: String?, userIdForEnroll: Long? = null): Result<Unit>
    suspend fun unregisterDanalockDevice(deviceId: Long): Result<Unit>
    /**
     * Unlike getLocalDevice, the success value here is a non-null entity.
     */
    suspend fun syncDevice(deviceId: Long): Result<DeviceDbEntity>
    suspend fun sendDeviceLockLog(deviceId: Long): Result<Boolean>
    suspend fun sendDeviceUnlockLog(deviceId: Long): Result<Boolean>
    suspend fun getOwnerDanalockDevice(deviceId: Long, ownerId: Long): Result<DeviceDbEntity?>
}
