/*
 * Converts nullable key network responses into KeyDbEntity records and drops any entry without a
 * keyId. The list overload sends each element to the single-item mapper and returns an empty list
 * for null input.
 */
package com.zennetor.data.db.entity

import com.zennetor.data.remote.retrofit.model.response.key.KeyTopResponse
import com.zennetor.util.safe

data class KeyDbEntity(
    val id: Long,
    var mayShare: Boolean,
    var userId: Long,
    var name: String,
    var isOwner: Boolean,
    var roleType: Int,
    var accessIntervals: List<AccessIntervalDbEntity>
) {
    companion object {
        fun mapResponse(keyTopResponse: KeyTopResponse?): KeyDbEntity? =
            keyTopResponse?.keyId?.let { keyId ->
                val mayShare = keyTopResponse.mayShare.safe()
                val userId = keyTopResponse.user?.id.safe()
                val name = keyTopResponse.key?.name.safe()
                val ownerUserId = keyTopResponse.key?.ownerId.safe()
                // isOwner is true only when the response has a user id equal to the key's owner
                // id. A missing user id gives false.
                val isOwner = keyTopResponse.user?.id?.let { it == ownerUserId } == true
                // A missing role or role type is stored as -1.
                val roleType = keyTopResponse.role?.type ?: -1
                val accessIntervals =
                    AccessIntervalDbEntity.mapResponse(keyTopResponse.accessCalendar)
                KeyDbEntity(keyId, mayShare, userId, name, isOwner, roleType, accessIntervals)
            }

        fun mapResponse(keyTopResponse: List<KeyTopResponse>?): List<KeyDbEntity> =
            keyTopResponse?.mapNotNull(this::mapResponse).orEmpty()
    }
}
