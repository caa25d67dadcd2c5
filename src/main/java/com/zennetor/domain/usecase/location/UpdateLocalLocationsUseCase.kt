/*
 * Calls updateLocalUserLocations on the repository and returns the resulting list of records
 * mapped to LocationInfo objects.
 */
package com.zennetor.domain.usecase.location

import com.zennetor.data.repository.location.LocationRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.LocationInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class UpdateLocalLocationsUseCase (private val locationRepository: LocationRepository) : UseCase<Unit, List<LocationInfo>>() {

    /**
     * Takes Unit because the repository call needs no input, and a Failure from that call passes
     * through untouched.
     */
    override suspend fun execute(parameters: Unit): Result<List<LocationInfo>> =
        when (val result = locationRepository.updateLocalUserLocations()) {
            is Success -> {
                Success(LocationInfo.mapDbEntities(result.data))
            }
            is Failure -> result
        }
}
