/*
 * Asks the activities repository to update all activities and returns its Unit result unchanged,
 * taking no parameters and doing no mapping.
 */
package com.zennetor.domain.usecase.activities

import com.zennetor.data.repository.activities.ActivitiesRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class UpdateLocalActivitiesUseCase constructor(
        private val activitiesRepository: ActivitiesRepository
): UseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit): Result<Unit> {
        return activitiesRepository.updateAllActivities()
    }
}
