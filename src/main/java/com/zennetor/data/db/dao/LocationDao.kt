/*
 * Room DAO for the locations table, built like the device DAO. It offers a whole-table swap in a
 * transaction, lookup by id, single-row insert and update, and deletes by id or of all rows.
 */
package com.zennetor.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zennetor.data.db.entity.LocationDbEntity

@Dao
interface LocationDao {

    /**
     * Delete and insert run in one transaction, so a failed insert leaves the old locations in
     * place.
     */
    @Transaction
    suspend fun deleteAndInsert(location: List<LocationDbEntity>) {
        deleteLocations()

        insertLocations(location)
    }

    /**
     * The order is not defined; LocationInfo.mapDbEntities orders the rows by role.
     */
    @Query("SELECT * FROM locations")
    suspend fun getLocations(): List<LocationDbEntity>

    /**
     * On a key conflict, REPLACE removes the stored row and inserts the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocations(locations: List<LocationDbEntity>)

    /**
     * Yields null for an unknown id.
     */
    @Query("SELECT * FROM locations WHERE id = :id")
    suspend fun getLocationById(id: Long): LocationDbEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLocation(location: LocationDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocation(location: LocationDbEntity)

    /**
     * Removes at most the one row keyed by id. If the id is absent, nothing happens.
     */
    @Query("DELETE FROM locations where id = :id")
    suspend fun deleteLocationById(id: Long)

    @Query("DELETE FROM locations")
    suspend fun deleteLocations()
}
