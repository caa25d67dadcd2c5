/*
 * Shares devices with users. It rejects an empty device list, may create an access calendar whose
 * id must exist before any invitation, then invites each user with the same devices, calendar id,
 * message and sharing flag.
 */
package com.zennetor.domain.usecase.key

import com.zennetor.data.repository.key.KeyRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.UserToInvite
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

class ShareKeyUseCase(private val keyRepository: KeyRepository) :
    UseCase<ShareKeyUseCase.ShareKeyParams, Unit>() {

    data class ShareKeyParams(
        val deviceIds: List<Long>,
        val usersToInvite: List<UserToInvite>,
        val message: String,
        val mayShare: Boolean,
        val accessStartDate: String?,
        val accessEndDate: String?,
        val weekTimeArray: Array<Pair<Int, Int>?>?
    )

    override suspend fun execute(parameters: ShareKeyParams): Result<Unit> {
        if (parameters.deviceIds.isEmpty()) {
            return Failure(NullPointerException("deviceIds is empty"))
        }
        var calendarId: Long? = null
        val accessStartDate = parameters.accessStartDate
        val accessEndDate = parameters.accessEndDate
        /**
         * A calendar is made only when both dates are non-blank; if either is null or blank, users
         * are invited with a null calendar id.
         */
        if (!accessStartDate.isNullOrBlank() && !accessEndDate.isNullOrBlank()) {
            when (val calendarResponse = keyRepository.createAccessCalendar(
                accessStartDate, accessEndDate, parameters.weekTimeArray)) {
                is Failure -> return calendarResponse
                is Success -> {
                    // A calendar failure or a missing id ends the call before anyone is invited.
                    calendarResponse.data.id?.let { calendarId = it }
                        ?: return Failure(NullPointerException("Calendar id is null"))
                }
            }
        }
        var response: Result<Unit> = Success(Unit)
        parameters.usersToInvite.forEach {
            val apiResponse = keyRepository.inviteUser(
                parameters.deviceIds,
                calendarId,
                it,
                parameters.message,
                parameters.mayShare
            )
            // The loop keeps going after a failure, so only the last failure is returned: if users
            // one and three of three fail, user three's failure comes back.
            if (apiResponse is Failure) {
                response = apiResponse
            }
        }
        return response
    }
}
