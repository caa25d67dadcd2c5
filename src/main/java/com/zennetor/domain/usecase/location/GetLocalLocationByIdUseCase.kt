/*
 * Reads one location from local storage by its id and maps the stored record to a LocationInfo.
 */
package com.zennetor.domain.usecase.location

import com.zennetor.data.repository.location.LocationRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.LocationInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class GetLocalLocationByIdUseCase (private val locationRepository: LocationRepository) : UseCase<Long, LocationInfo>() {

    /**
     * The Long parameter is the location id and goes straight to getLocalLocation; a repository
     * Failure is returned as is.
     */
    override suspend fun execute(parameters: Long): Result<LocationInfo> =
        when (val result = locationRepository.getLocalLocation(parameters)) {
            is Success -> {
                val locationInfo = LocationInfo.mapDbEntity(result.data)
                // A null from the mapper becomes a Failure holding a NullPointerException rather
                // than a Success carrying null.
                if (locationInfo != null) Success(locationInfo)
                else Failure(NullPointerException("Location is null or mapper doesn't work"))
            }
            is Failure -> result
        }

}
