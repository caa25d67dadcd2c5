/*
 * Room DAO for the activities table. It reads all rows or only those of one device, inserts with
 * replace on key conflict, and swaps the whole table inside one transaction.
 */
package com.zennetor.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zennetor.data.db.entity.ActivityDbEntity

@Dao
interface ActivitiesDao {

    /**
     * Delete and insert share one transaction, so a failed insert rolls the delete back.
     */
    @Transaction
    suspend fun deleteAndInsert(activities: List<ActivityDbEntity>) {
        deleteActivities()

        insertActivities(activities)
    }

    @Query("DELETE FROM activities")
    suspend fun deleteActivities()

    @Query("SELECT * FROM activities")
    suspend fun getAllActivities(): List<ActivityDbEntity>

    @Query("SELECT * FROM activities where deviceId==:deviceId")
    suspend fun getLocalActivitiesForDevice(deviceId: Long): List<ActivityDbEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivities(activities: List<ActivityDbEntity>)
}
