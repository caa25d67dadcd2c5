/*
 * Asks the location repository to store a new location and turns the returned record into a
 * LocationInfo, passing repository failures through unchanged.
 */
package com.zennetor.domain.usecase.location

import com.zennetor.data.repository.location.LocationRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.LocationInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class AddLocationUseCase (private val locationRepository: LocationRepository) : UseCase<AddLocationUseCase.AddLocationParams, LocationInfo>() {

    /**
     * Coordinates go to the repository as strings: a lat of 51.5 becomes "51.5", while a null lat
     * stays null rather than becoming the text "null".
     */
    override suspend fun execute(parameters: AddLocationParams): Result<LocationInfo> =
        when (val result = locationRepository.addLocation(parameters.name, parameters.address,
            parameters.lat?.toString(), parameters.lng?.toString())) {
            is Success -> {
                val locationInfo = LocationInfo.mapDbEntity(result.data)
                // If the mapper returns null, a Failure wrapping a NullPointerException is
                // returned instead of a Success.
                if (locationInfo != null) Success(locationInfo)
                else Failure(NullPointerException("Location is null or mapper doesn't work"))
            }
            is Failure -> result
        }


    data class AddLocationParams (val name: String, val address: String?, val lat: Double?, val lng: Double?)
}
