/*
 * Loads one page of activities from the activities repository, optionally for one device, and
 * turns the repository data into ActivityInfo objects before returning them.
 */
package com.zennetor.domain.usecase.activities

import com.zennetor.data.repository.activities.ActivitiesRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.ActivityInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class LoadActivitiesUseCase constructor(
        private val activitiesRepository: ActivitiesRepository
): UseCase<LoadActivitiesUseCase.LoadActivitiesParams, List<ActivityInfo>>() {
    /**
     * deviceId defaults to null and is forwarded as null. No check on page is made here.
     */
    data class LoadActivitiesParams(
            val page: Int,
            val deviceId: Long? = null)

    override suspend fun execute(parameters: LoadActivitiesParams): Result<List<ActivityInfo>> {
        // Map the loaded entities on success; a failure is passed through unchanged
        return when (val result = activitiesRepository.getActivities(parameters.page, parameters.deviceId)) {
            is Success -> Success(ActivityInfo.mapResponceEntity(result.data))
            is Failure -> result
        }
    }
}
