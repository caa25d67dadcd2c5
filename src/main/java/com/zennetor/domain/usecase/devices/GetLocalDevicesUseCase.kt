/*
 * Loads saved device rows from the device repository, either for one location or for all
 * locations, and maps them to DeviceInfo. It then fills in each device's location name and role
 * from the user's locations. A failure from the device repository is returned unchanged. A failure
 * while loading locations only leaves devices without names and still returns Success.
 */
package com.zennetor.domain.usecase.devices

import com.zennetor.data.db.entity.LocationDbEntity
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.data.repository.location.LocationRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.model.RoleType
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success
import com.zennetor.util.safe

/**
 * Retrieves local saved [DeviceInfo]s from DB, optionally only for one location, with location names.
 */
class GetLocalDevicesUseCase(
    private val devicesRepository: DeviceRepository,
    private val locationRepository: LocationRepository
) : UseCase<GetLocalDevicesUseCase.GetLocalDevicesParams, List<DeviceInfo>>() {

    /**
     * A null locationId, the default, loads every local device.
     */
    data class GetLocalDevicesParams(val locationId: Long? = null)

    override suspend fun execute(parameters: GetLocalDevicesParams): Result<List<DeviceInfo>> {
        val result = if (parameters.locationId != null)
            devicesRepository.getLocalDevicesForLocation(parameters.locationId)
        else
            devicesRepository.getLocalDevices()
        return when (result) {
            is Success -> {
                val devices = result.data
                val deviceInfoList = DeviceInfo.mapDbEntities(devices)
                // This updates the list's elements in place and returns nothing, so any location
                // lookup failure is ignored here.
                setLocationNames(deviceInfoList)
                Success(deviceInfoList)
            }
            is Failure -> result
        }
    }

    /**
     * A device whose locationId matches no loaded location keeps its current locationName and
     * roleType.
     */
    private suspend fun setLocationNames(devices: List<DeviceInfo>) {
        if (devices.isEmpty())
            return
        var result = locationRepository.getLocalUserLocations()
        if (result is Success) {
            var userLocations: List<LocationDbEntity> = result.data
            // No locations stored locally yet, so fetch them first
            if (userLocations.isEmpty()) {
                // If this refresh fails, userLocations stays empty, so no device gets a name or
                // role.
                result = locationRepository.updateLocalUserLocations()
                if (result is Success)
                    userLocations = result.data
            }
            for (device in devices) {
                // This is a linear search for each device, so the cost grows with devices times
                // locations.
                val location = userLocations.firstOrNull { it.id == device.locationId }
                if (location != null) {
                    device.locationName = location.name.safe()
                    val roleType = location.roleType
                    val ownerId = location.ownerId.safe()
                    val userId = PreferenceManager.userInfo?.id
                    // Ownership needs a logged-in user whose id matches. For example, ownerId 7
                    // and userId 7 gives true, while a null userInfo always gives false.
                    val isOwner = userId != null && ownerId == userId
                    device.roleType = RoleType.map(roleType, isOwner)
                }
            }
        }
    }
}
