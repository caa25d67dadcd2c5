/*
 * Marks or unmarks a device as a favorite by passing its id and the new state straight to the
 * device repository, whose result is returned unchanged.
 */
package com.zennetor.domain.usecase.devices.edit

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase

class ChangeFavoriteStateUseCase(private val deviceRepository: DeviceRepository) :
    UseCase<ChangeFavoriteStateUseCase.ChangeFavoriteStateParams, Unit>() {
    override suspend fun execute(parameters: ChangeFavoriteStateParams) =
        deviceRepository.changeFavoriteState(parameters.deviceId, parameters.favoriteState)

    /**
     * Holds the target device id and the favorite state to store.
     */
    data class ChangeFavoriteStateParams(val deviceId: Long, val favoriteState: Boolean)
}
