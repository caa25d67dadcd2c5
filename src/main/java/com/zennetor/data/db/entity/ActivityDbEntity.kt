/*
 * Maps activity responses into immutable ActivityDbEntity values; the list overload applies the
 * single-item mapping to each element.
 */
package com.zennetor.data.db.entity

import com.zennetor.data.remote.retrofit.model.response.activities.ActivityResponse
import com.zennetor.util.safe

data class ActivityDbEntity(val id: Long = 0, val time: String, val locked: Boolean,
                            val deviceId: Long, val deviceName: String, val locationName: String,
                            val userName: String) {
    companion object {
        fun mapResponse(response: ActivityResponse?): ActivityDbEntity {
            // Each nullable nested field passes through safe() to fit the non-null parameters, and
            // locked is always false whatever the response holds. The user name joins first and
            // last names with one space, and trim() drops any leading or trailing space left when
            // a part is empty.
            return ActivityDbEntity(time = response?.time.safe(),
                    locked = false,
                    deviceId = response?.device?.id.safe(),
                    deviceName = response?.device?.name.safe(),
                    userName = "${response?.user?.firstName.safe()} ${response?.user?.lastName.safe()}".trim(),
                    locationName = response?.location?.name.safe())
        }

        fun mapResponse(responseList: List<ActivityResponse>): List<ActivityDbEntity> {
            return responseList.map {
                mapResponse(it)
            }
        }
    }
}
