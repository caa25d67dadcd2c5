/*
 * Builds LocationDbEntity records from location network responses. The LocationTopResponse
 * overload unwraps the nested location and passes it, with its role type (or -1 when absent), to
 * the field-by-field mapper. The list overload drops entries that map to null and turns a null
 * list into an empty one.
 */
package com.zennetor.data.db.entity

import com.zennetor.data.remote.retrofit.model.response.location.LocationResponse
import com.zennetor.data.remote.retrofit.model.response.location.LocationTopResponse
import com.zennetor.util.safe

class LocationDbEntity(
    val id: Long,
    val address: String,
    val companyId: Long,
    val createdAt: String,
    val deletedAt: String,
    val devicesCount: Int,
    val invitesCount: Int,
    val keysCount: Int,
    val roleType: Int,
    val lat: Double,
    val lng: Double,
    val name: String,
    val ownerId: Long,
    val largeImageUrl: String,
    val mediumImageUrl: String,
    val smallImageUrl: String
) {
    companion object {
        /**
         * Returns null only when locationResponse is null. roleType comes from the caller because
         * it sits on the wrapping top response, not on the location.
         */
        fun mapResponse(locationResponse: LocationResponse?, roleType: Int): LocationDbEntity? =
            locationResponse?.let {
                LocationDbEntity(
                    it.id.safe(),
                    it.address.safe(),
                    it.companyId.safe(),
                    it.createdAt.safe(),
                    it.deletedAt.safe(),
                    it.devicesCount.safe(),
                    it.invitesCount.safe(),
                    it.keysCount.safe(),
                    roleType,
                    it.lat?.toDoubleOrNull().safe(),
                    it.lng?.toDoubleOrNull().safe(),
                    it.name.safe(),
                    it.ownerId.safe(),
                    it.largeImageUrl.safe(),
                    it.mediumImageUrl.safe(),
                    it.smallImageUrl.safe()
                )
            }

        /**
         * A top response with no location maps to null even if it carries a role, so the list
         * overload skips it.
         */
        fun mapResponse(locationTopResponse: LocationTopResponse?): LocationDbEntity? =
            locationTopResponse?.let { mapResponse(it.location, it.role?.type ?: -1) }

        fun mapResponse(locationTopResponse: List<LocationTopResponse>?): List<LocationDbEntity> =
            locationTopResponse?.mapNotNull(this::mapResponse).orEmpty()
    }
}
