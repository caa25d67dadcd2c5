/*
 * Renames a device by sending only its id and the new name to the repository's general update
 * call, returning that call's result as is.
 */
package com.zennetor.domain.usecase.devices.edit

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class EditDeviceNameUseCase(private val deviceRepository: DeviceRepository) :
    UseCase<EditDeviceNameUseCase.EditDeviceNameParams, Unit>() {
    override suspend fun execute(parameters: EditDeviceNameParams): Result<Unit> {
        // Named arguments pick out the name field; no other update field is passed.
        return deviceRepository.updateDevice(deviceId = parameters.deviceId, deviceName = parameters.name)
    }

    data class EditDeviceNameParams(val deviceId: Long, val name: String)
}
