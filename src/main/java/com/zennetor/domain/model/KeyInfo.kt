/*
 * Builds the domain key model from either a stored database entity or a network response, each in
 * single and list forms. Single mappers return null when the source or its id is missing; list
 * mappers drop those nulls and give an empty list for a null input. Role and access intervals are
 * handed to RoleType.map and AccessIntervalInfo, with response calendars first turned into
 * database interval entities so both sources share one interval conversion.
 */
package com.zennetor.domain.model

import com.zennetor.data.db.entity.AccessIntervalDbEntity
import com.zennetor.data.db.entity.KeyDbEntity
import com.zennetor.data.remote.retrofit.model.response.key.KeyTopResponse
import com.zennetor.util.safe

data class KeyInfo(
    val id:Long,
    val userId:Long,
    val mayShare:Boolean,
    val name:String,
    val roleType: RoleType?,
    val accessIntervals: List<AccessIntervalInfo>
) {

    companion object {
        fun mapDbEntity(keyDbEntity: KeyDbEntity?): KeyInfo? {

            // One null check covers both a missing entity and a missing id, so a row without an id
            // yields no key.
            return if (keyDbEntity?.id == null) null
            else
                KeyInfo(
                    id = keyDbEntity.id,
                    userId = keyDbEntity.userId,
                    name = keyDbEntity.name.safe(),

                    mayShare = keyDbEntity.mayShare.safe(),
                    roleType = RoleType.map(keyDbEntity.roleType, keyDbEntity.isOwner),
                    accessIntervals = AccessIntervalInfo.mapDbEntity(keyDbEntity.accessIntervals)
                )
        }

        fun mapDbEntities(keyDbEntities: List<KeyDbEntity>?): List<KeyInfo> =
            keyDbEntities?.mapNotNull { mapDbEntity(it) } ?: emptyList()

        fun mapResponse(keyTopResponse: KeyTopResponse?): KeyInfo? {
            // A response lacking keyId is dropped instead of producing a key with an invented id.
            return if (keyTopResponse?.keyId==null) null
            else
                KeyInfo(
                    id = keyTopResponse.keyId,
                    userId = keyTopResponse.user?.id.safe(),
                    name = keyTopResponse.key?.name.safe(),
                    mayShare = keyTopResponse.mayShare.safe(),
                    roleType = RoleType.map(
                        keyTopResponse.role?.type,
                        keyTopResponse.key?.ownerId.safe() == keyTopResponse.user?.id
                    ),
                    accessIntervals = AccessIntervalInfo.mapDbEntity(AccessIntervalDbEntity.mapResponse(keyTopResponse.accessCalendar))
                )
    }
        /**
         * Overload on the list type, so callers pick the single or list mapper by argument.
         */
        fun mapResponse(keyTopResponse: List<KeyTopResponse>?): List<KeyInfo> =
            keyTopResponse?.mapNotNull { mapResponse(it) } ?: emptyList()
     }

}
