/*
 * Reads one device from local storage and maps it to DeviceInfo, giving a Failure if mapping
 * yields null.
 */
package com.zennetor.domain.usecase.devices

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result

class GetLocalDeviceInfoUseCase(private val devicesRepository: DeviceRepository) : UseCase<GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams, DeviceInfo>() {
    override suspend fun execute(parameters: GetLocalDeviceInfoParams): Result<DeviceInfo> {
        return devicesRepository.getLocalDevice(parameters.deviceId).mapData {
            // The bare return leaves execute itself, so a null mapping returns this Failure rather
            // than a wrapped value.
            return@mapData DeviceInfo.mapDbEntity(it) ?: return Failure(NullPointerException("Device not found in local"))
        }
    }

    data class GetLocalDeviceInfoParams(val deviceId: Long)
}
