/*
 * Registers a Koin module that builds one shared Room database and exposes its DAOs as singletons
 * obtained from it.
 */
package com.zennetor.di

import android.content.Context
import androidx.room.Room
import com.zennetor.data.db.ZennetorDatabase
import org.koin.dsl.module

val databaseModule = module {
    fun createDatabase(applicationContext: Context): ZennetorDatabase {
        // Destructive fallback means a schema version change without a migration drops and
        // recreates tables, losing stored data.
        return Room.databaseBuilder(
            applicationContext,
            ZennetorDatabase::class.java, "ZennetorDatabase"
        ).fallbackToDestructiveMigration().build()
    }

    // The Context comes from Koin, so one must be registered first.
    single { createDatabase(get()) }
    single { get<ZennetorDatabase>().activitiesDao() }
    single { get<ZennetorDatabase>().locationDao() }
    single { get<ZennetorDatabase>().deviceDao() }
}
