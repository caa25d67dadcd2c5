/*
 * Copies daily-access responses into mutable entity objects field by field; the list overload maps
 * each element through the single-item overload.
 */
package com.zennetor.data.db.entity

import com.zennetor.data.remote.retrofit.model.response.key.DailyAccessResponse

class DailyAccessDbEntity(var start: Int?, var end: Int?, var dayNumber: Int?) {
    companion object {
        fun mapResponse(dailyAccessResponse: DailyAccessResponse?): DailyAccessDbEntity {
            return DailyAccessDbEntity(dailyAccessResponse?.start, dailyAccessResponse?.end,
                    dailyAccessResponse?.dayNumber)
        }

        /**
         * A null list yields an empty list, and a null element yields an entity whose fields are
         * all null.
         */
        fun mapResponse(dailyAccesses: List<DailyAccessResponse>?): List<DailyAccessDbEntity> {
            return dailyAccesses?.map {
                mapResponse(it)
            } ?: emptyList()
        }
    }
}
