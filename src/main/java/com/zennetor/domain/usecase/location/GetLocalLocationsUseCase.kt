/*
 * Loads the user's locally stored locations and maps the whole list to LocationInfo objects in a
 * single call.
 */
package com.zennetor.domain.usecase.location

import com.zennetor.data.repository.location.LocationRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.LocationInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class GetLocalLocationsUseCase (private val locationRepository: LocationRepository) : UseCase<Unit, List<LocationInfo>>() {

    override suspend fun execute(parameters: Unit): Result<List<LocationInfo>> =
        when (val result = locationRepository.getLocalUserLocations()) {
            is Success -> {
                // Unlike the single-location use cases, this path has no null check; the result of
                // mapDbEntities is wrapped in Success as is.
                Success(LocationInfo.mapDbEntities(result.data))
            }
            is Failure -> result
        }
}
