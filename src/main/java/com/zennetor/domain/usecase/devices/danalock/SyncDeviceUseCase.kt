/*
 * Syncs one device through the repository by its id and reduces the outcome to success or failure.
 */
package com.zennetor.domain.usecase.devices.danalock

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class SyncDeviceUseCase(
    private val deviceRepository: DeviceRepository
) : UseCase<SyncDeviceUseCase.SyncDeviceParams, Unit>() {


    override suspend fun execute(parameters: SyncDeviceParams): Result<Unit> {
        val result = deviceRepository.syncDevice(parameters.deviceId)
        // Any success payload is replaced by Unit, and a Failure is returned as it is.
        return when(result){
            is Success -> Success(Unit)
            is Failure -> result
        }
    }

    data class SyncDeviceParams(
        val deviceId: Long
    )
}
