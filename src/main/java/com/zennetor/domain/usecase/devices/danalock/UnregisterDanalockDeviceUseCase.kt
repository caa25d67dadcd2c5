/*
 * Unregisters a Danalock device by passing its id straight to the repository and returning that
 * Result unchanged, with no checks or mapping here.
 */
package com.zennetor.domain.usecase.devices.danalock

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class UnregisterDanalockDeviceUseCase(
    private val deviceRepository: DeviceRepository
) : UseCase<UnregisterDanalockDeviceUseCase.UnregisterDeviceParams, Unit>() {


    override suspend fun execute(parameters: UnregisterDeviceParams): Result<Unit> {
        return deviceRepository.unregisterDanalockDevice(parameters.deviceId)
    }

    data class UnregisterDeviceParams(
        val deviceId: Long
    )
}
