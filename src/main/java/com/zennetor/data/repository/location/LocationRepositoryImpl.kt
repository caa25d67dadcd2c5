/*
 * Keeps a local location table in step with the remote location API. Reads come straight from the
 * DAO. Add, edit and delete call the server first through safeExecute, touch the database only
 * after a Success, and otherwise return the Failure. Adding a location then refreshes the whole
 * stored list from the server.
 */
package com.zennetor.data.repository.location

import com.zennetor.data.db.dao.DeviceDao
import com.zennetor.data.db.dao.LocationDao
import com.zennetor.data.db.entity.LocationDbEntity
import com.zennetor.data.remote.retrofit.LocationApi
import com.zennetor.data.remote.retrofit.model.request.AddLocationBody
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success
import com.zennetor.util.safeExecute

class LocationRepositoryImpl(
    private val locationApi: LocationApi,
    private val locationDao: LocationDao,
    private val deviceDao: DeviceDao
) : LocationRepository {

    override suspend fun getLocalUserLocations(): Result<List<LocationDbEntity>> {
        return Success(locationDao.getLocations())
    }

    override suspend fun getLocalLocation(locationId: Long): Result<LocationDbEntity?> {
        return Success(locationDao.getLocationById(locationId))
    }

    override suspend fun updateLocalUserLocations(): Result<List<LocationDbEntity>> {
        // A request Failure returns at once, before the database is read or written.
        val serverLocations = safeExecute(locationApi.getUserLocations()).let {
            if (it is Failure) return Failure(it.error)
            LocationDbEntity.mapResponse((it as Success).data)
        }
        if (serverLocations.isNotEmpty()) {
            // Nothing to store when the server list matches the local one
            val localLocations = locationDao.getLocations()
            // List equality is order-sensitive, so the same locations in another order still count
            // as changed; an identical list comes back as a Failure.
            if (serverLocations == localLocations) return Failure(Exception("Server data such as in a database"))
        }
        // An empty server list skips the comparison and is passed straight to deleteAndInsert.
        locationDao.deleteAndInsert(serverLocations)
        return Success(serverLocations)
    }

    override suspend fun addLocation(
        name: String?, address: String?, lat: String?, lng: String?
    ): Result<LocationDbEntity> {
        val request = AddLocationBody(name, address, lat, lng)
        val response = safeExecute(locationApi.addLocation(request)).let {
            when (it) {
                is Success -> LocationDbEntity.mapResponse(it.data, -1)
                    ?: return Failure(NullPointerException("Location is null or mapper doesn't work"))
                is Failure -> return it
            }
        }
        locationDao.insertLocation(response)
        // The refresh result is ignored, so a failed or unchanged refresh still ends in Success.
        updateLocalUserLocations()
        return Success(response)
    }

    override suspend fun editLocation(
        locationId: Long, name: String?, address: String?, lat: String?, lng: String?
    ): Result<LocationDbEntity> {
        val request = AddLocationBody(name, address, lat, lng)
        val response = safeExecute(locationApi.editLocation(locationId.toString(), request))
            .let {
                when (it) {
                    is Success -> {
                        val localLocation = getLocalLocation(locationId)
                        // The role type is kept from the stored row; a missing row or a Failure
                        // falls back to -1.
                        val roleType = if (localLocation is Success) localLocation.data?.roleType ?: -1 else -1
                        LocationDbEntity.mapResponse(it.data, roleType)
                            ?: return Failure(NullPointerException("Location is null or mapper doesn't work"))
                    }
                    is Failure -> return it
                }
            }
        locationDao.updateLocation(response)
        return Success(response)
    }

    override suspend fun deleteLocation(locationId: Long): Result<Unit> {
        safeExecute(locationApi.deleteLocation(locationId)).let {
            when (it) {
                is Success -> it
                is Failure -> return it
            }
        }
        // Local rows are removed only after the server confirms the deletion, and devices stored
        // under this location id go with them.
        locationDao.deleteLocationById(locationId)
        deviceDao.deleteDevicesWithLocation(locationId)
        return Success(Unit)
    }
}
