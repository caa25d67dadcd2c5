/*
 * Contract for paging activities from the server, reading them from the local database, and
 * refreshing the stored copy.
 */
package com.zennetor.data.repository.activities

import com.zennetor.data.db.entity.ActivityDbEntity
import com.zennetor.data.remote.retrofit.model.response.activities.ActivityResponse
import com.zennetor.util.Result

interface ActivitiesRepository {
    suspend fun getActivities(page: Int, deviceId: Long? = null): Result<List<ActivityResponse>>
    suspend fun getLocalAllActivities(): Result<List<ActivityDbEntity>>
    suspend fun getLocalActivitiesForDevice(deviceId: Long): Result<List<ActivityDbEntity>>
    /**
     * Carries no data; callers learn only whether the refresh succeeded or failed.
     */
    suspend fun updateAllActivities(): Result<Unit>
}
