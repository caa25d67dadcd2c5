/*
 * Converts access-interval response objects into mutable entity objects, and builds each nested
 * daily-access list through DailyAccessDbEntity.mapResponse. The calendar overload sends each
 * interval through the single-item overload.
 */
package com.zennetor.data.db.entity

import com.zennetor.data.remote.retrofit.model.response.key.AccessIntervalResponse
import com.zennetor.data.remote.retrofit.model.response.key.CalendarResponse

class AccessIntervalDbEntity(var startDate: String?, var endDate: String?,
                             var dailyAccesses: List<DailyAccessDbEntity>?) {
    companion object {
        /**
         * A null response still produces an entity, with null dates and an empty daily-access
         * list.
         */
        fun mapResponse(accessIntervalResponse: AccessIntervalResponse?): AccessIntervalDbEntity {
            return AccessIntervalDbEntity(accessIntervalResponse?.startDate,
                    accessIntervalResponse?.endDate,
                    DailyAccessDbEntity.mapResponse(accessIntervalResponse?.dailyAccesses))
        }

        /**
         * A null calendar or a null interval list yields an empty list, never null.
         */
        fun mapResponse(calendarResponse: CalendarResponse?): List<AccessIntervalDbEntity> {
            return calendarResponse?.accessIntervals?.map {
                mapResponse(it)
            } ?: emptyList()
        }
    }
}
