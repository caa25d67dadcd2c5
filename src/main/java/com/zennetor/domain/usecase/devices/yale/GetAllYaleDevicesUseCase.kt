/*
 * Lists Yale devices that are not yet stored locally, matching them by sid. A failed Yale lookup
 * is returned as is. Otherwise the local devices are read and the mapped Yale list is filtered
 * against them.
 */
package com.zennetor.domain.usecase.devices.yale

import com.zennetor.data.db.entity.DeviceDbEntity
import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.YaleDeviceInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class GetAllYaleDevicesUseCase(private val devicesRepository: DeviceRepository) :
    UseCase<Unit, List<YaleDeviceInfo>>() {
    override suspend fun execute(parameters: Unit): Result<List<YaleDeviceInfo>> {
        val result = devicesRepository.getYaleDevices()
        return when (result) {
            is com.zennetor.util.Failure -> result
            is Success -> {
                // Local devices are read only after the Yale call succeeds.
                val localResult = devicesRepository.getLocalDevices()

                // Any local result other than Success becomes null through the safe cast.
                val localSids = (localResult as? Success<List<DeviceDbEntity>>)?.data

                // Keep only Yale devices not yet stored locally; nothing is kept if local devices are unavailable
                val yaleDevices = YaleDeviceInfo.mapResponse(result.data).filter { yaleDevice ->
                    localSids?.none { it.sid == yaleDevice.sid } ?: false
                }

                // This is a success even when the list is empty. For example, Yale sids 1 and 2
                // with local sid 2 leave only sid 1.
                Success(yaleDevices)
            }
        }
    }
}
