/*
 * Models one lock device and turns it into a domain object from either a database entity or a
 * network response. The companion mappers pass each nullable field through safe and map raw
 * provider ids, type names and doorpad names onto the nested enums, falling back to an unknown or
 * Other value when nothing matches. The list mapper puts favorites first. isHaveKeyTimeAccess
 * checks the current local time against the access intervals of the device's keys.
 */
package com.zennetor.domain.model

import com.zennetor.base.list.BaseDiffItem
import com.zennetor.data.db.entity.DeviceDbEntity
import com.zennetor.data.remote.retrofit.model.response.device.DeviceResponse
import com.zennetor.util.safe
import java.util.Calendar
import java.util.Locale

data class DeviceInfo(
    val id: Long,
    var serialNumber: String,
    val ownerId: Long,
    val locationId: Long,
    val companyId: Long,
    val companyLogo: String,
    val createdAt: String,
    val deletedAt: String,
    val providerType: ProviderType,
    var danalockDeviceType: DanalockDeviceType,
    val doorType: Int,
    var locked: Boolean,
    val name: String,
    val largeImageUrl: String, val mediumImageUrl: String, val smallImageUrl: String,
    val code: String,
    val doorCodeType: DoorpadType,
    val doorCodeDescription: String,
    var advertisementKey: String,
    var yalePinAdded: Boolean,
    var isFavorite: Boolean,
    var locationName: String = "",
    var roleType: RoleType = RoleType.Other,
    var bleMacAddress: String? = null,
    var batteryLevel: Int? = null,
    var isSelected: Boolean = false,
    var loginToken: String = "",
    val keys: List<KeyInfo>
) : BaseDiffItem<Long> {

    /**
     * Each id is matched against the integer from mapProviderType, so 2 gives YALE. An unmatched
     * value such as 5, or null, gives UNKNOWN.
     */
    enum class ProviderType(val id: Long) {
        DANALOCK(0), DOORPAD(1), YALE(2), UNKNOWN(-1)
    }

    enum class DanalockDeviceType(val typeName: String) {
        DANALOCK("danalock"), UNIVERSAL_MODULE("universal"), UNKNOWN("unknown")
    }

    enum class DoorpadType {
        YaleDoorman, IDLock, Other
    }

    enum class OperationState {
        CONNECTING,
        AUTHENTICATION,
        UNLOCKING,
        LOCKING,
        DISCONNECTING,
        BUSY,

        CODE,

        CONNECTING_ERROR,
        AUTHENTICATION_ERROR,
        UNLOCKING_ERROR,
        LOCKING_ERROR,
        DISCONNECTING_ERROR,
        UNKNOWN_ERROR,

        SUCCESS
    }

    companion object {
        fun mapProviderType(providerTypeId: Int?): ProviderType = ProviderType.values().find {
            providerTypeId?.toLong() == it.id
        } ?: ProviderType.UNKNOWN

        /**
         * The match ignores case using the default locale, so "UNIVERSAL" gives UNIVERSAL_MODULE.
         * A null name never equals a string, so it falls through to UNKNOWN.
         */
        fun mapDanalockDeviceType(typeName: String?): DanalockDeviceType =
            DanalockDeviceType.values().find {
                typeName?.lowercase(Locale.getDefault()) == it.typeName.lowercase(Locale.getDefault())
            } ?: DanalockDeviceType.UNKNOWN

        /**
         * Unlike the other mappers, this match is exact and case-sensitive, so "idlock" gives
         * Other rather than IDLock.
         */
        fun mapDoorpadType(doorpadType: String?): DoorpadType = DoorpadType.values().find {
            it.name == doorpadType
        } ?: DoorpadType.Other

        /**
         * A null entity yields null. loginToken is not a constructor argument here, so it is
         * assigned after construction.
         */
        fun mapDbEntity(deviceDbEntity: DeviceDbEntity?) = deviceDbEntity?.run {
            DeviceInfo(
                id = safe(id),
                serialNumber = safe(serialNumber),
                locationId = safe(locationId),
                companyId = safe(companyId),
                companyLogo = safe(companyLogo),
                createdAt = safe(createdAt),
                deletedAt = safe(deletedAt),
                providerType = mapProviderType(providerType),
                danalockDeviceType = mapDanalockDeviceType(danalockDeviceType),
                doorType = safe(doorType),
                locked = safe(locked),
                name = safe(name),
                largeImageUrl = safe(largeImageUrl),
                mediumImageUrl = safe(mediumImageUrl),
                smallImageUrl = safe(smallImageUrl),
                code = safe(code),
                keys = KeyInfo.mapDbEntities(keys),
                doorCodeType = mapDoorpadType(doorCodeType),
                doorCodeDescription = safe(doorCodeDescription),
                advertisementKey = safe(advertisementKey),
                ownerId = safe(ownerId),
                yalePinAdded = safe(yalePinAdded),
                isFavorite = safe(isFavorite)
            ).apply {
                // The this@run label reads the entity's token. Inside apply, a bare loginToken
                // would resolve to the new DeviceInfo's own property.
                loginToken = safe(this@run.loginToken)
            }
        }

        /**
         * sortedBy is stable, so the later sort by isFavorite.not() decides the final order: false
         * sorts before true, so favorites come first. Within each group, the earlier providerType
         * order (DANALOCK, DOORPAD, YALE, UNKNOWN) is kept. A null list gives an empty list.
         */
        fun mapDbEntities(list: List<DeviceDbEntity>?) = list
            ?.mapNotNull { mapDbEntity(it) }
            ?.sortedBy { it.providerType }
            ?.sortedBy { it.isFavorite.not() }
            ?: emptyList()

        /**
         * Builds a device without serial number, advertisement key or keys. The empty type name
         * maps to UNKNOWN, and isFavorite is always false.
         */
        fun mapResponseForActivities(deviceResponse: DeviceResponse?) = deviceResponse?.run {
            DeviceInfo(
                id = safe(id),
                serialNumber = "",
                locationId = safe(locationId),
                companyId = safe(companyId),
                companyLogo = safe(companyLogo),
                createdAt = safe(createdAt),
                deletedAt = safe(deletedAt),
                providerType = mapProviderType(providerType),
                danalockDeviceType = mapDanalockDeviceType(""),
                doorType = safe(doorType),
                locked = safe(locked),
                name = safe(name),
                largeImageUrl = safe(largeImageUrl),
                mediumImageUrl = safe(mediumImageUrl),
                smallImageUrl = safe(smallImageUrl),
                code = safe(code),
                keys = listOf(),
                doorCodeType = mapDoorpadType(doorCodeType),
                doorCodeDescription = safe(doorCodeDescription),
                advertisementKey = "",
                yalePinAdded = safe(yalePinAdded),
                ownerId = safe(ownerId),
                isFavorite = false
            )
        }
    }

    /**
     * List diffing identifies items by device id alone.
     */
    override val idForBaseDiff: Long
        get() = id

    /**
     * Returns true if any interval of any key covers the current moment. An empty key list also
     * passes the all check and returns true.
     */
    fun isHaveKeyTimeAccess(): Boolean {
        // Keys without any access intervals grant unrestricted access
        if (keys.all { it.accessIntervals.isEmpty() }) {
            return true
        }

        val calendar = Calendar.getInstance()
        // Renumbers Calendar's days to a Monday-based 0 to 6 scale, the scale this code compares
        // against dailyAccesses dayNumber.
        val dayNumber = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            Calendar.SUNDAY -> 6
            Calendar.MONDAY -> 0
            else -> null
        }
        // Minutes since local midnight, so 14:30 gives 870.
        val dayMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)

        keys.forEach { key ->
            key.accessIntervals.forEach { interval ->
                val isDateMatched = interval.startDate.before(calendar.time) && interval.endDate.after(calendar.time)
                // An interval with no daily accesses allows any time of day within its date range.
                // Otherwise today's entry must satisfy start < now < end: with start 870 and end
                // 900, the time 14:30 (870) fails and 14:31 (871) passes.
                val isDailyAccessMatched = interval.dailyAccesses.isEmpty()
                        || interval.dailyAccesses.any {
                    it.dayNumber == dayNumber && it.start < dayMinutes && it.end > dayMinutes
                }
                if (isDateMatched && isDailyAccessMatched) {
                    return true
                }
            }
        }

        return false
    }
}
