/*
 * Sends the edited fields of an existing location to the repository and reports only success or
 * failure; the returned record is mapped and then discarded.
 */
package com.zennetor.domain.usecase.location

import com.zennetor.data.repository.location.LocationRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.LocationInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class EditLocationUseCase (private val locationRepository: LocationRepository) : UseCase<EditLocationUseCase.EditLocationParams, Unit>() {

    /**
     * Lat and lng are passed as strings through toString, and a null value stays null.
     */
    override suspend fun execute(parameters: EditLocationParams): Result<Unit> =
        when (val result = locationRepository.editLocation(parameters.locationId, parameters.name,
            parameters.address, parameters.lat?.toString(), parameters.lng?.toString())) {
            is Success -> {
                val locationInfo = LocationInfo.mapDbEntity(result.data)
                // Mapping serves only as a check: a record the mapper turns into null yields a
                // Failure, and any other record yields Success(Unit).
                if (locationInfo != null) Success(Unit)
                else Failure(NullPointerException("Location is null or mapper doesn't work"))
            }
            is Failure -> result
        }

    data class EditLocationParams (val locationId: Long, val name: String, val address: String?,
                                   val lat: Double?, val lng: Double?)
}
