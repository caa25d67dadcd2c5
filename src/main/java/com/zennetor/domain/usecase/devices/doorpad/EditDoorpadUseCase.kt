/*
 * Updates an existing doorpad, chosen by deviceId, by passing its params to the repository and
 * returning that Result unchanged.
 */
package com.zennetor.domain.usecase.devices.doorpad

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class EditDoorpadUseCase(
    private val deviceRepository: DeviceRepository
) : UseCase<EditDoorpadUseCase.EditDoorpadParams, Unit>() {

    /**
     * deviceId comes first and picks the doorpad; the other fields follow the order used for
     * adding one, and swapped Strings would still compile.
     */
    override suspend fun execute(parameters: EditDoorpadParams): Result<Unit>
    = deviceRepository.updateDoorpad(
                parameters.deviceId,
                parameters.name,
                parameters.code,
                parameters.locationId,
                parameters.doorCodeType,
                parameters.doorCodeDescription
            )

    data class EditDoorpadParams(
        val deviceId: Long,
        val name: String,
        val code: String,
        val locationId: Long,
        val doorCodeType: String,
        val doorCodeDescription:String
    )

}
