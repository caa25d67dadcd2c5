/*
 * Converts device responses from the network into the flat device record that the data layer uses.
 * A single DeviceTopResponse is built from its nested device and danalockKey parts. Nullable
 * response fields are passed through safe() before they fill the entity's non-null properties. The
 * list overload reuses the single mapper and drops entries that produce no entity.
 */
package com.zennetor.data.db.entity

import com.zennetor.data.remote.retrofit.model.response.device.DeviceTopResponse
import com.zennetor.util.safe

/**
 * Many properties are var, so the code, door-code details, Danalock fields, Yale flag, favourite
 * state, login token and keys can change after mapping. Only loginToken and keys may hold null.
 */
data class DeviceDbEntity(

        val id: Long,

        val createdAt: String,

        val deletedAt: String,

        val doorType: Int,

        val locationId: Long,

        val companyId: Long,

        val companyLogo: String,

        val locked: Boolean,

        val name: String,

        val largeImageUrl: String,

        val mediumImageUrl: String,

        val smallImageUrl: String,

        val sid: String,

        var code: String,

        var doorCodeType: String,

        var doorCodeDescription: String,

        var advertisementKey: String,

        val ownerId: Long,

        val providerType: Int,

        var danalockDeviceType: String,

        var serialNumber: String,

        var yalePinAdded: Boolean,

        var isFavorite: Boolean,

        var loginToken: String?,

        var keys: List<KeyDbEntity>?
) {
    companion object {

        fun mapResponse(deviceTopResponse: DeviceTopResponse?): DeviceDbEntity? {
            deviceTopResponse?.let {
                // A response without its device part gives null even when danalockKey or keys are
                // present, so the list mapper skips it.
                val deviceResponse = it.device ?: return null

                // serialNumber, danalockDeviceType and advertisementKey come from the optional
                // danalockKey. loginToken skips safe(), so it stays null when danalockKey or its
                // token is missing.
                return DeviceDbEntity(
                        id = deviceResponse.id.safe(),
                        serialNumber = it.danalockKey?.serialNumber.safe(),
                        locationId = deviceResponse.locationId.safe(),
                        companyId = deviceResponse.companyId.safe(),
                        companyLogo = deviceResponse.companyLogo.safe(),
                        createdAt = deviceResponse.createdAt.safe(),
                        deletedAt = deviceResponse.deletedAt.safe(),
                        providerType = deviceResponse.providerType.safe(),
                        danalockDeviceType = it.danalockKey?.danalockDeviceType.safe(),
                        doorType = deviceResponse.doorType.safe(),
                        locked = deviceResponse.locked.safe(),
                        name = deviceResponse.name.safe(),
                        largeImageUrl = deviceResponse.largeImageUrl.safe(),
                        mediumImageUrl = deviceResponse.mediumImageUrl.safe(),
                        smallImageUrl = deviceResponse.smallImageUrl.safe(),
                        sid = deviceResponse.sid.safe(),
                        code = deviceResponse.code.safe(),
                        keys = KeyDbEntity.mapResponse(it.keys),
                        doorCodeType = deviceResponse.doorCodeType.safe(),
                        doorCodeDescription = deviceResponse.doorCodeDescription.safe(),
                        advertisementKey = it.danalockKey?.advertisementKey.safe(),
                        ownerId = deviceResponse.ownerId.safe(),
                        yalePinAdded = deviceResponse.yalePinAdded.safe(),
                        isFavorite = it.isFavorite.safe(),
                        loginToken = it.danalockKey?.loginToken
                )
            }
            // Reached only when deviceTopResponse itself is null.
            return null
        }

        /**
         * A null list gives an empty list. For example, three responses where one lacks device map
         * to two entities.
         */
        fun mapResponse(deviceTopResponse: List<DeviceTopResponse>?): List<DeviceDbEntity> =
                deviceTopResponse?.mapNotNull { mapResponse(it) } ?: emptyList()
    }
}
