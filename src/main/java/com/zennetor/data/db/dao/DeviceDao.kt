/*
 * Room DAO for the locks table of DeviceDbEntity rows. It offers a whole-table swap, reads by id
 * or location, single-row updates or lock-state changes, and deletes by id, by location or of all
 * rows.
 */
package com.zennetor.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zennetor.data.db.entity.DeviceDbEntity

@Dao
interface DeviceDao {

    /**
     * Clears and refills the table in one transaction, so an exception during insert rolls back
     * the delete.
     */
    @Transaction
    suspend fun deleteAndInsert(device: List<DeviceDbEntity>) {
        deleteDevices()

        insertDevices(device)
    }

    @Query("SELECT * FROM locks")
    suspend fun getDevices(): List<DeviceDbEntity>

    /**
     * REPLACE deletes a stored row with a conflicting key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevices(devices: List<DeviceDbEntity>)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM locks WHERE id = :id")
    suspend fun getDeviceById(id: Long): DeviceDbEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDevice(device: DeviceDbEntity)

    /**
     * Changes only is_locked for one row and leaves its other columns as stored. If the id is
     * absent, nothing changes.
     */
    @Query("Update locks SET is_locked = :isLocked WHERE id = :id")
    suspend fun updateLockedState(id: Long,isLocked:Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(device: DeviceDbEntity)

    @Query("DELETE FROM locks WHERE id = :id")
    suspend fun deleteDeviceById(id: Long)

    @Query("DELETE FROM locks")
    suspend fun deleteDevices()

    @Query("SELECT * FROM locks WHERE location_id = :locationId")
    suspend fun getDevicesForLocation(locationId: Long):List<DeviceDbEntity>

    @Query("Delete FROM locks WHERE location_id = :locationId")
    suspend fun deleteDevicesWithLocation(locationId: Long)
}
