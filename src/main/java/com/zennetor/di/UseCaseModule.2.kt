package com.zennetor.di

import com.zennetor.domain.usecase.activities.LoadActivitiesUseCase
import com.zennetor.domain.usecase.activities.UpdateLocalActivitiesUseCase
import com.zennetor.domain.usecase.auth.AuthRequestCodeUseCase
import com.zennetor.domain.usecase.auth.ResetPasswordUseCase
import com.zennetor.domain.usecase.devices.GetDeviceUsersUseCase
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.domain.usecase.devices.RemoveDeviceUseCase
import com.zennetor.domain.usecase.devices.UpdateLocalDevicesUseCase
import com.zennetor.domain.usecase.devices.danalock.GetOwnerDanalockDeviceUseCase
import com.zennetor.domain.usecase.devices.danalock.UnregisterDanalockDeviceUseCase
import com.zennetor.domain.usecase.location.GetLocalLocationsUseCase
import com.zennetor.domain.usecase.location.UpdateLocalLocationsUseCase
import com.zennetor.domain.usecase.user.AddUserFCMTokenUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every use case is a factory, so each injection builds a new instance and none is shared between
 * callers. The repositories passed in must come from other modules loaded alongside this one.
 */
val useCaseModule: Module = module {
    // Each get() is resolved by the type of the matching constructor parameter. If no loaded
    // module provides that type, Koin throws when this use case is requested.
    factory { AuthRequestCodeUseCase(get()) }
    factory { ResetPasswordUseCase(get()) }
    factory { LoadActivitiesUseCase(get()) }
    factory { UpdateLocalActivitiesUseCase(get()) }
    factory { GetLocalLocationsUseCase(get()) }
    factory { UpdateLocalLocationsUseCase(get()) }
    factory { UpdateLocalDevicesUseCase(get()) }
    factory { GetOwnerDanalockDeviceUseCase(get()) }
    // Device repository first, then location repository
    factory { GetLocalDevicesUseCase(get(), get()) }
    factory { GetLocalDeviceInfoUseCase(get()) }
    factory { GetDeviceUsersUseCase(get()) }
    factory { AddUserFCMTokenUseCase(get()) }
    factory { RemoveDeviceUseCase(get()) }
    factory { UnregisterDanalockDeviceUseCase(get()) }
}
