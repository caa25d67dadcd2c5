/*
 * Passes the id straight to the device repository and returns its Result unchanged, so success or
 * failure is whatever the repository reports.
 */
package com.zennetor.domain.usecase.devices

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

/**
 * Removes a device by its id.
 */
class RemoveDeviceUseCase(private val deviceRepository: DeviceRepository) :
    UseCase<RemoveDeviceUseCase.RemoveDeviceParams, Unit>() {

    data class RemoveDeviceParams(val deviceId: Long)

    override suspend fun execute(parameters: RemoveDeviceParams): Result<Unit> {
        return deviceRepository.removeDevice(parameters.deviceId)
    }
}
