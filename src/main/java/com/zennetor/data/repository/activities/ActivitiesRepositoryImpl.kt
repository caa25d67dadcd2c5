/*
 * Serves activities from the remote user API and the local activities DAO. Remote calls go through
 * safeExecute, while local reads are always wrapped in Success. updateAllActivities copies the
 * server's first page into the database.
 */
package com.zennetor.data.repository.activities

import com.zennetor.data.db.dao.ActivitiesDao
import com.zennetor.data.db.entity.ActivityDbEntity
import com.zennetor.data.remote.retrofit.UserApi
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success
import com.zennetor.util.safeExecute

class ActivitiesRepositoryImpl(
    private val userApi: UserApi,
    private val activitiesDao: ActivitiesDao
) : ActivitiesRepository {
    override suspend fun getActivities(page: Int, deviceId: Long?) =
        safeExecute(userApi.getActivities(page, deviceId))

    override suspend fun getLocalAllActivities() = Success(activitiesDao.getAllActivities())

    override suspend fun getLocalActivitiesForDevice(deviceId: Long) =
        Success(activitiesDao.getLocalActivitiesForDevice(deviceId))

    override suspend fun updateAllActivities(): Result<Unit> {
        // Always page 0 with no device filter, so only the first page of all activities is synced.
        val result = safeExecute(userApi.getActivities(0, null))
        if (result is Failure) return Failure(result.error)

        val activities = mutableListOf<ActivityDbEntity>()
        activities.addAll(ActivityDbEntity.mapResponse((result as Success).data))
        if (activities.isNotEmpty()) {
            val old = activitiesDao.getAllActivities()
            // A matching list is reported as a Failure, so callers can tell that no rows were
            // rewritten.
            if (activities == old) return Failure(Exception("Server data such as in a database"))
        }

        // An empty server list skips the comparison above and still reaches this call.
        activitiesDao.deleteAndInsert(activities)

        return Success(Unit)
    }
}
