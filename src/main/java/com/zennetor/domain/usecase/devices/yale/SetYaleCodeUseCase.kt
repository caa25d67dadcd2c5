/*
 * Stores a Yale code and a name for an existing device by passing both, with its id, to the
 * repository and returning its result.
 */
package com.zennetor.domain.usecase.devices.yale

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class SetYaleCodeUseCase(private val deviceRepository: DeviceRepository) :
    UseCase<SetYaleCodeUseCase.SetYaleCodeParams, Unit>() {
    override suspend fun execute(parameters: SetYaleCodeParams): Result<Unit> {
        // The code and the name are sent together in one call.
        return deviceRepository.updateYaleCode(parameters.deviceId, parameters.yaleCode, parameters.name)
    }

    data class SetYaleCodeParams(val deviceId: Long, val yaleCode: String, val name: String)
}
