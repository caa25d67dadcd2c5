/*
 * Asks the repository to look up the given serial numbers and returns the serials of the devices
 * found that are not yet enrolled; a Failure from the lookup is returned as is.
 */
package com.zennetor.domain.usecase.devices.danalock

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.usecase.devices.danalock.GetDiscoveredDevicesUseCase.GetDiscoveredDevicesParams
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class GetDiscoveredDevicesUseCase(private val devicesRepository: DeviceRepository) :
    UseCase<GetDiscoveredDevicesParams, List<String>>() {
    override suspend fun execute(parameters: GetDiscoveredDevicesParams): Result<List<String>> {
        // Only entries with enrolled == true are dropped, so false or null are kept; entries
        // without a serial are skipped, and a null device list gives an empty list.
        return when (val result = devicesRepository.discoveryDevices(serialNumbers = parameters.serialNumbers)) {
            is Success -> Success(
                result.data.devices?.filterNot { it.enrolled == true }?.mapNotNull { it.serialNumber } ?: listOf()
            )
            is Failure -> result
        }
    }

    data class GetDiscoveredDevicesParams(val serialNumbers: List<String>)
}
