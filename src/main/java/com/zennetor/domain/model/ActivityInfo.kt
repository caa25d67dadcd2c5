/*
 * Models one entry of an activity feed, built from network `ActivityResponse` objects and shown as
 * a localized title. The companion maps each response field by field. It turns the numeric type
 * code into a `Type` constant, drops entries without an id, and sorts the list newest first.
 * `getTitle` then picks a string resource for the type and fills in the acting user plus the
 * device, location or key name.
 */
package com.zennetor.domain.model

import android.content.Context
import com.zennetor.R
import com.zennetor.base.list.BaseDiffItem
import com.zennetor.data.remote.retrofit.model.response.activities.ActivityResponse
import com.zennetor.util.parseISO8601Time
import com.zennetor.util.safe
import java.util.Date

data class ActivityInfo(
        val id: Long, val name: String, val type: Type, val time: Date,
        val description: String,
        val user: UserInfo?,
        val device: DeviceInfo?,
        val location: LocationInfo?,
        val keyName: String?
) : BaseDiffItem<Long> {

    /**
     * List diffing identifies items by `id`, so two entries with the same id count as the same
     * row.
     */
    override val idForBaseDiff: Long = id

    fun getTitle(context: Context): String {
        // Falls back to the phone number when the user has no name
        val userName = (if (user?.fullName.isNullOrBlank()) user?.phoneNumber else user?.fullName).safe()
        // The `when` covers every `Type` constant with no `else`, so adding a constant requires a
        // branch here.
        return when (type) {
            ActivityInfo.Type.DeviceCreated -> context.getString(R.string.activity_title_device_created, userName, device?.name.safe())
            ActivityInfo.Type.DeviceUpdated -> context.getString(R.string.activity_title_device_updated, userName, device?.name.safe())
            ActivityInfo.Type.DeviceDeleted -> context.getString(R.string.activity_title_device_deleted, userName, device?.name.safe())
            ActivityInfo.Type.DeviceLocked -> context.getString(R.string.activity_title_device_locked, userName, device?.name.safe())
            ActivityInfo.Type.DeviceUnlocked -> context.getString(R.string.activity_title_device_unlocked, userName, device?.name.safe())

            ActivityInfo.Type.KeyCreated -> context.getString(R.string.activity_title_key_created, userName, keyName)
            ActivityInfo.Type.KeyDeleted -> context.getString(R.string.activity_title_key_deleted, userName, keyName)
            ActivityInfo.Type.KeyUserRemoved -> context.getString(R.string.activity_title_key_user_deleted, userName, keyName)

            ActivityInfo.Type.LocationCreated -> context.getString(R.string.activity_title_location_created, userName, location?.name.safe())
            ActivityInfo.Type.LocationUpdated -> context.getString(R.string.activity_title_location_updated, userName, location?.name.safe())
            ActivityInfo.Type.LocationDeleted -> context.getString(R.string.activity_title_location_deleted, userName, location?.name.safe())

            ActivityInfo.Type.InviteCreated -> context.getString(R.string.activity_title_invite_created, userName, keyName)
            // Unlike the other branches, this one passes no user name, only `keyName`.
            ActivityInfo.Type.InviteAccepted -> context.getString(R.string.activity_title_invite_accepted, keyName)
            // Unknown types skip resource formatting and show the activity's raw `name`.
            ActivityInfo.Type.Unknown -> this.name
        }
    }

    /**
     * `typeCode` is what `mapType` matches incoming codes against. Codes are grouped by tens:
     * devices 1x, keys 2x, locations 3x, invites 4x. 22 is unassigned, so an incoming 22 becomes
     * `Unknown`.
     */
    enum class Type(val typeCode: Int) {
        DeviceCreated(10),
        DeviceUpdated(11),
        DeviceDeleted(12),
        DeviceLocked(13),
        DeviceUnlocked(14),

        KeyCreated(20),
        KeyDeleted(21),

        KeyUserRemoved(23),

        LocationCreated(30),
        LocationUpdated(31),
        LocationDeleted(32),

        InviteCreated(40),
        InviteAccepted(41),

        /**
         * Fallback constant; a missing type in a response is replaced by -1, which also lands
         * here.
         */
        Unknown(-1)
    }

    companion object {
        /**
         * Linear scan over all constants, e.g. 31 gives `LocationUpdated` and 99 gives `Unknown`.
         */
        fun mapType(typeCode: Int) = Type.values().firstOrNull { it.typeCode == typeCode } ?: Type.Unknown

        /**
         * Returns null when the response or its id is null; the list overload drops such entries.
         */
        fun mapResponceEntity(activityResponse: ActivityResponse?) =
                activityResponse?.let { item ->
                    item.id?.let {
                        ActivityInfo(
                                it,
                                item.name.safe(),
                                mapType(item.type ?: -1),
                                item.time.parseISO8601Time().safe(),
                                item.description.safe(),
                                UserInfo.mapResponse(item.user),
                                DeviceInfo.mapResponseForActivities(item.device),
                                LocationInfo.mapResponse(item.location),
                                item.key?.name.safe()
                        )
                    }
                }

        /**
         * Sorts descending by epoch milliseconds, so an activity at 10:05 comes before one at
         * 09:30 the same day.
         */
        fun mapResponceEntity(activityResponses: List<ActivityResponse>) =
                activityResponses.mapNotNull { mapResponceEntity(it) }.sortedByDescending { it.time.time }
    }


}
