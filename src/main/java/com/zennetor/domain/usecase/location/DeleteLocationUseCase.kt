/*
 * Deletes a stored location by its id and returns the repository's Result unchanged, with no
 * mapping or checks.
 */
package com.zennetor.domain.usecase.location

import com.zennetor.data.repository.location.LocationRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class DeleteLocationUseCase (private val locationRepository: LocationRepository) : UseCase<Long, Unit>() {

    override suspend fun execute(parameters: Long): Result<Unit> =
        locationRepository.deleteLocation(parameters)

}
