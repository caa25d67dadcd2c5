/*
 * Koin module that registers the app's repositories as singletons, each bound to its interface
 * type. Callers ask for the interface and get back the one shared implementation. Each get() is
 * matched to a constructor parameter by type, and Koin resolves it from the other loaded modules
 * when the singleton is first created.
 */
package com.zennetor.di

import com.zennetor.data.DanalockUtils
import com.zennetor.data.repository.activities.ActivitiesRepository
import com.zennetor.data.repository.activities.ActivitiesRepositoryImpl
import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.data.repository.auth.AuthRepositoryImpl
import com.zennetor.data.repository.company.CompanyRepository
import com.zennetor.data.repository.company.CompanyRepositoryImpl
import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.data.repository.devices.DeviceRepositoryImpl
import com.zennetor.data.repository.key.KeyRepository
import com.zennetor.data.repository.key.KeyRepositoryImpl
import com.zennetor.data.repository.location.LocationRepository
import com.zennetor.data.repository.location.LocationRepositoryImpl
import com.zennetor.data.repository.notification.NotificationRepository
import com.zennetor.data.repository.notification.NotificationRepositoryImpl
import com.zennetor.data.repository.user.UserRepository
import com.zennetor.data.repository.user.UserRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * One shared instance of each repository; the APIs come from remoteDataSourceModule and the DAOs
 * from databaseModule.
 */
val repositoryModule = module {
    // Registered under its own class rather than an interface; it needs androidContext(), so the
    // Android context must already be given to Koin when this instance is first created.
    single { DanalockUtils(androidContext()) }

    single<AuthRepository> { AuthRepositoryImpl(get(), get()) }
    single<UserRepository> { UserRepositoryImpl(get(), get()) }
    // Eight dependencies are resolved by type; the repository cannot be built unless each of them
    // is declared in some loaded module.
    single<DeviceRepository> { DeviceRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<LocationRepository> { LocationRepositoryImpl(get(), get(), get()) }
    // These repositories take one dependency each, resolved the same way on first use.
    single<KeyRepository> { KeyRepositoryImpl(get()) }
    single<ActivitiesRepository> { ActivitiesRepositoryImpl(get(), get()) }
    single<NotificationRepository> { NotificationRepositoryImpl(get()) }
    single<CompanyRepository> { CompanyRepositoryImpl(get()) }
}
