/*
 * Takes no input and returns the repository's refresh Result unchanged, so any failure reaches the
 * caller instead of being handled here.
 */
package com.zennetor.domain.usecase.devices

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

/**
 * Updates the locally saved devices.
 */
class UpdateLocalDevicesUseCase(private val devicesRepository: DeviceRepository) :
    UseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit): Result<Unit> {
        return devicesRepository.updateLocalDevices()
    }
}
