/*
 * Loads the device record for a device id and owner id from the repository and maps it to
 * DeviceInfo. A repository Failure is passed through, and a record that cannot be mapped also ends
 * as a Failure, so a Success always holds a DeviceInfo.
 */
package com.zennetor.domain.usecase.devices.danalock

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.usecase.devices.danalock.GetOwnerDanalockDeviceUseCase.GetOwnerDanalockDeviceParams
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class GetOwnerDanalockDeviceUseCase(private val devicesRepository: DeviceRepository) :
    UseCase<GetOwnerDanalockDeviceParams, DeviceInfo>() {
    override suspend fun execute(parameters: GetOwnerDanalockDeviceParams): Result<DeviceInfo> {
        return when (val result = devicesRepository.getOwnerDanalockDevice(
            deviceId = parameters.deviceId,
            ownerId = parameters.ownerId
        )) {
            is Success -> {
                val info = DeviceInfo.mapDbEntity(result.data)
                // A null from mapDbEntity is turned into a Failure carrying a
                // NullPointerException, so a Success never holds a null value.
                if (info == null) Failure(NullPointerException("Device not found in local")) else Success(info)
            }
            is Failure -> result
        }
    }

    data class GetOwnerDanalockDeviceParams(
        val deviceId: Long,
        val ownerId: Long
    )
}
