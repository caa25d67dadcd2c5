/*
 * Declares the Room database that holds devices, locations and activities at schema version 1, and
 * hands out one DAO per table for Room to implement.
 */
package com.zennetor.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.zennetor.data.db.dao.ActivitiesDao
import com.zennetor.data.db.dao.DeviceDao
import com.zennetor.data.db.dao.LocationDao
import com.zennetor.data.db.entity.ActivityDbEntity
import com.zennetor.data.db.entity.DeviceDbEntity
import com.zennetor.data.db.entity.LocationDbEntity

/**
 * If any listed entity's columns change, Room needs a higher version and a migration.
 */
@Database(
    entities = arrayOf(
        DeviceDbEntity::class,
        LocationDbEntity::class,
        ActivityDbEntity::class),
    version = 1)

/**
 * Registers the Gson converters, so entity fields of type LoginToken or List<KeyDbEntity> are
 * stored as text.
 */
@TypeConverters(RoomConverters::class)
abstract class ZennetorDatabase: RoomDatabase() {

    abstract fun deviceDao(): DeviceDao

    abstract fun locationDao(): LocationDao

    abstract fun activitiesDao():ActivitiesDao
}
