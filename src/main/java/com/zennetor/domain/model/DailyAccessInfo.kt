/*
 * Holds one day's access window as `start` and `end` values plus a `dayNumber`, mapped from
 * database entities. Every field is read through `safe()`, including when the whole entity is
 * null.
 */
package com.zennetor.domain.model

import com.zennetor.data.db.entity.DailyAccessDbEntity
import com.zennetor.util.safe

data class DailyAccessInfo(var start: Int, var end: Int, var dayNumber: Int) {
    companion object {
        fun mapDbEntity(dailyAccessDbEntity: DailyAccessDbEntity?): DailyAccessInfo = DailyAccessInfo(
                dailyAccessDbEntity?.start.safe(),
                dailyAccessDbEntity?.end.safe(),
                dailyAccessDbEntity?.dayNumber.safe()
        )

        /**
         * A null list yields an empty list. `mapNotNull` removes nothing here, because the
         * single-entity mapper always returns an object.
         */
        fun mapDbEntity(dailyAccesses: List<DailyAccessDbEntity>?): List<DailyAccessInfo> =
                dailyAccesses?.mapNotNull { mapDbEntity(it) } ?: emptyList()
    }

}
