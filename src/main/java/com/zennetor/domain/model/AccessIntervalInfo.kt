/*
 * Converts database access-interval entities into domain objects with Date bounds, dropping any
 * entity whose start or end date cannot be produced.
 */
package com.zennetor.domain.model

import com.zennetor.data.db.entity.AccessIntervalDbEntity
import com.zennetor.util.parseISO8601Time

import java.util.Date

class AccessIntervalInfo(var startDate: Date, var endDate: Date, var dailyAccesses: List<DailyAccessInfo>){

    companion object{
        /**
         * Returns null for a null entity or when either parsed date is null; the daily accesses
         * are mapped by DailyAccessInfo.
         */
        fun mapDbEntity(accessIntervalDbEntity: AccessIntervalDbEntity?): AccessIntervalInfo? {
            val startDate = parseISO8601Time(accessIntervalDbEntity?.startDate) ?: return null
            val endDate = parseISO8601Time(accessIntervalDbEntity?.endDate) ?: return null

            return AccessIntervalInfo(startDate, endDate, DailyAccessInfo.mapDbEntity(accessIntervalDbEntity?.dailyAccesses))
        }

        /**
         * A null list gives an empty list, and entries that map to null are skipped, so the output
         * can be shorter than the input.
         */
        fun mapDbEntity(accessIntervals: List<AccessIntervalDbEntity>?): List<AccessIntervalInfo>{
            return accessIntervals?.mapNotNull { AccessIntervalInfo.mapDbEntity(it) } ?: emptyList()
        }

    }
}
