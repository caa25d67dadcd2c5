/*
 * Registers a Yale door by combining the device info with a user code and a location id and
 * passing them to the repository, which returns the new id.
 */
package com.zennetor.domain.usecase.devices.yale

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.YaleDeviceInfo
import com.zennetor.util.Result

class AddYaleDoorUseCase(private val deviceRepository: DeviceRepository) :
    UseCase<AddYaleDoorUseCase.AddYaleDoorParams, Long>() {
    override suspend fun execute(parameters: AddYaleDoorParams): Result<Long> {
        // Arguments are positional, so their order must match addYaleDoor: name, code, location,
        // then area, sid, type and zone.
        return deviceRepository.addYaleDoor(
            parameters.yaleDeviceInfo.name,
            parameters.code,
            parameters.locationId,
            parameters.yaleDeviceInfo.area,
            parameters.yaleDeviceInfo.sid,
            parameters.yaleDeviceInfo.type,
            parameters.yaleDeviceInfo.zone
        )
    }

    /**
     * The code and location come from the caller, not from the Yale device info.
     */
    data class AddYaleDoorParams(val yaleDeviceInfo: YaleDeviceInfo, val code: String, val locationId: Long)
}
