/*
 * Declares suspending operations that refresh and read locally stored user locations and add, edit
 * or delete a location, each returning Result.
 */
package com.zennetor.data.repository.location

import com.zennetor.data.db.entity.LocationDbEntity
import com.zennetor.util.Result

interface LocationRepository {
    suspend fun updateLocalUserLocations(): Result<List<LocationDbEntity>>
    suspend fun getLocalUserLocations(): Result<List<LocationDbEntity>>
    /**
     * The value inside Result is nullable, so a missing location can come back as a success
     * holding null.
     */
    suspend fun getLocalLocation(locationId: Long): Result<LocationDbEntity?>
    suspend fun addLocation(
        name: String?,
        address: String?,
        lat: String?,
        lng: String?
    ): Result<LocationDbEntity>

    suspend fun editLocation(
        locationId: Long,
        name: String?,
        address: String?,
        lat: String?,
        lng: String?
    ): Result<LocationDbEntity>

    suspend fun deleteLocation(locationId: Long): Result<Unit>
}
