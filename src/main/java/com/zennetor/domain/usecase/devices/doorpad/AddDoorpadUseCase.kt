/*
 * Adds a doorpad by passing its params to the repository and returning the repository's Result
 * unchanged.
 */
package com.zennetor.domain.usecase.devices.doorpad

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class AddDoorpadUseCase(
    private val deviceRepository: DeviceRepository
) : UseCase<AddDoorpadUseCase.AddDoorpadParams, Unit>() {

    /**
     * Every field except locationId is a String, so swapping two of them would still compile; keep
     * the order name, code, locationId, type, description.
     */
    override suspend fun execute(parameters: AddDoorpadParams): Result<Unit>
    = deviceRepository.addDoorpad(
                parameters.name,
                parameters.code,
                parameters.locationId,
                parameters.doorCodeType,
                parameters.doorCodeDescription
            )

    data class AddDoorpadParams(
        val name: String,
        val code: String,
        val locationId: Long,
        val doorCodeType: String,
        val doorCodeDescription:String
    )

}
