/*
 * Builds the domain view of a location from either a database row or a network response, passing
 * nullable fields through safe() and deriving the current user's role. Both mappers read ownerId
 * first, because it is stored and also compared with the signed-in user's id from
 * PreferenceManager to pick the role. The list mapper then orders locations by that role.
 */
package com.zennetor.domain.model

import com.zennetor.base.list.BaseDiffItem
import com.zennetor.data.db.entity.LocationDbEntity
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.retrofit.model.response.location.LocationResponse
import com.zennetor.data.remote.retrofit.model.response.location.RoleResponse
import com.zennetor.util.safe

data class LocationInfo(
    val id: Long,
    val address: String,
    val companyId: Long,
    val createdAt: String,
    val deletedAt: String,
    val devicesCount: Int,
    val invitesCount: Int,
    val keysCount: Int,
    val roleType: RoleType,
    val lat: Double,
    val lng: Double,
    val name: String,
    val ownerId: Long,
    val largeImageUrl: String,
    val mediumImageUrl: String,
    val smallImageUrl: String,
) : BaseDiffItem<Long> {

    /**
     * Uses the location id as the BaseDiffItem identity, so it is fixed when the object is
     * constructed.
     */
    override val idForBaseDiff: Long = id

    companion object {

        /**
         * Returns null only for a null entity. The role comes from the stored type code; when that
         * code is not 0–7, the owner check chooses between LocationOwner and Other. If no user is
         * stored, userInfo?.id is null and the check is false.
         */
        fun mapDbEntity(locationDbEntity: LocationDbEntity?): LocationInfo? {
            return if (locationDbEntity == null) null else {
                // Read once so that the same value feeds both the owner check and the ownerId
                // field.
                val ownerId: Long = locationDbEntity.ownerId.safe()
                LocationInfo(
                    id = locationDbEntity.id.safe(),
                    address = locationDbEntity.address.safe(),
                    companyId = locationDbEntity.companyId.safe(),
                    createdAt = locationDbEntity.createdAt.safe(),
                    deletedAt = locationDbEntity.deletedAt.safe(),
                    devicesCount = locationDbEntity.devicesCount.safe(),
                    invitesCount = locationDbEntity.invitesCount.safe(),
                    keysCount = locationDbEntity.keysCount.safe(),
                    roleType = RoleType.map(
                        type = locationDbEntity.roleType,
                        isOwner = ownerId == PreferenceManager.userInfo?.id
                    ),
                    lat = locationDbEntity.lat.safe(),
                    lng = locationDbEntity.lng.safe(),
                    name = locationDbEntity.name.safe(),
                    largeImageUrl = locationDbEntity.largeImageUrl.safe(),
                    mediumImageUrl = locationDbEntity.mediumImageUrl.safe(),
                    smallImageUrl = locationDbEntity.smallImageUrl.safe(),
                    ownerId = ownerId
                )
            }
        }

        /**
         * A null list gives an empty list. Sorting follows enum declaration order, so roles Other,
         * CompanyOwner, LocationManager come out as CompanyOwner, LocationManager, Other. The sort
         * is stable, so equal roles keep their input order.
         */
        fun mapDbEntities(locationDbEntities: List<LocationDbEntity>?): List<LocationInfo> =
            locationDbEntities?.mapNotNull {
                mapDbEntity(it)
            }?.sortedBy { it.roleType } ?: listOf()

        /**
         * The response has no role field, so role is passed separately. When it is omitted, type
         * is null, and the result is LocationOwner if ownerId matches the stored user, otherwise
         * Other.
         */
        fun mapResponse(
            locationResponse: LocationResponse?,
            role: RoleResponse? = null
        ): LocationInfo? {
            return if (locationResponse == null) null else {
                val ownerId: Long = locationResponse.ownerId.safe()
                // Coordinates arrive as text. "12.5" parses to 12.5, while non-numeric text
                // becomes null before safe().
                LocationInfo(
                    id = locationResponse.id.safe(),
                    address = locationResponse.address.safe(),
                    companyId = locationResponse.companyId.safe(),
                    createdAt = locationResponse.createdAt.safe(),
                    deletedAt = locationResponse.deletedAt.safe(),
                    devicesCount = locationResponse.devicesCount.safe(),
                    invitesCount = locationResponse.invitesCount.safe(),
                    keysCount = locationResponse.keysCount.safe(),
                    roleType = RoleType.map(
                        type = role?.type,
                        isOwner = ownerId == PreferenceManager.userInfo?.id
                    ),
                    lat = locationResponse.lat?.toDoubleOrNull().safe(),
                    lng = locationResponse.lng?.toDoubleOrNull().safe(),
                    name = locationResponse.name.safe(),
                    largeImageUrl = locationResponse.largeImageUrl.safe(),
                    mediumImageUrl = locationResponse.mediumImageUrl.safe(),
                    smallImageUrl = locationResponse.smallImageUrl.safe(),
                    ownerId = ownerId
                )
            }
        }
    }
}
