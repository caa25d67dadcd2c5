/*
 * Registers the domain use-case classes with Koin so that screens and other components can have
 * them injected. Each entry is a factory whose lambda builds the use case by resolving its
 * constructor arguments from the wider graph with get(). This module works only when it is loaded
 * together with modules that define those arguments. It holds no state: every request for a use
 * case runs its lambda again and returns a new object.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.activities.LoadActivitiesUseCase
import com.zennetor.domain.usecase.activities.UpdateLocalActivitiesUseCase
import com.zennetor.domain.usecase.auth.AuthRequestCodeUseCase
import com.zennetor.domain.usecase.auth.LoginToDanalockUseCase
import com.zennetor.domain.usecase.auth.LoginToYaleUseCase
import com.zennetor.domain.usecase.auth.LoginUseCase
import com.zennetor.domain.usecase.auth.ResetPasswordUseCase
import com.zennetor.domain.usecase.auth.SubmitSmsCodeUseCase
import com.zennetor.domain.usecase.devices.GetDeviceUsersUseCase
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.domain.usecase.devices.RemoveDeviceUseCase
import com.zennetor.domain.usecase.devices.SendDeviceLogUseCase
import com.zennetor.domain.usecase.devices.UpdateLocalDevicesUseCase
import com.zennetor.domain.usecase.devices.danalock.EnrollDeviceUseCase
import com.zennetor.domain.usecase.devices.danalock.GetDiscoveredDevicesUseCase
import com.zennetor.domain.usecase.devices.danalock.GetOwnerDanalockDeviceUseCase
import com.zennetor.domain.usecase.devices.danalock.SyncDeviceUseCase
import com.zennetor.domain.usecase.devices.danalock.UnregisterDanalockDeviceUseCase
import com.zennetor.domain.usecase.devices.doorpad.AddDoorpadUseCase
import com.zennetor.domain.usecase.devices.doorpad.EditDoorpadUseCase
import com.zennetor.domain.usecase.devices.edit.ChangeFavoriteStateUseCase
import com.zennetor.domain.usecase.devices.edit.EditDeviceNameUseCase
import com.zennetor.domain.usecase.devices.edit.EditDevicePhotoUseCase
import com.zennetor.domain.usecase.devices.yale.AddYaleDoorUseCase
import com.zennetor.domain.usecase.devices.yale.GetAllYaleDevicesUseCase
import com.zennetor.domain.usecase.devices.yale.SetYaleCodeUseCase
import com.zennetor.domain.usecase.key.DeleteUserForKeyUseCase
import com.zennetor.domain.usecase.key.ShareKeyUseCase
import com.zennetor.domain.usecase.location.AddLocationUseCase
import com.zennetor.domain.usecase.location.DeleteLocationUseCase
import com.zennetor.domain.usecase.location.EditLocationUseCase
import com.zennetor.domain.usecase.location.GetLocalLocationByIdUseCase
import com.zennetor.domain.usecase.location.GetLocalLocationsUseCase
import com.zennetor.domain.usecase.location.UpdateLocalLocationsUseCase
import com.zennetor.domain.usecase.notification.ChangeNotificationsSettingsUseCase
import com.zennetor.domain.usecase.user.AddUserFCMTokenUseCase
import com.zennetor.domain.usecase.user.CheckUserExistsUseCase
import com.zennetor.domain.usecase.user.FillUserDataUseCase
import com.zennetor.domain.usecase.user.UpdateLocalUserDataUseCase

import org.koin.dsl.module

/**
 * Each use-case type appears once, so no definition here replaces another. Koin resolves
 * definitions lazily, so their order in this block does not matter, and a missing dependency shows
 * up only as a resolution failure when that use case is first requested.
 */
val useCaseModule = module {

    // factory rather than single means two injections of AuthRequestCodeUseCase produce two
    // separate instances, so a use case's own fields are not shared between callers through this
    // module.
    factory { AuthRequestCodeUseCase(get()) }
    factory { AddUserFCMTokenUseCase(get()) }
    factory { CheckUserExistsUseCase(get()) }
    factory { SubmitSmsCodeUseCase(get()) }

    factory { UpdateLocalUserDataUseCase(get()) }
    factory { FillUserDataUseCase(get()) }
    factory { LoginUseCase(get()) }
    factory { LoginToDanalockUseCase(get()) }
    factory { LoginToYaleUseCase(get()) }
    factory { ResetPasswordUseCase(get()) }

    factory { LoadActivitiesUseCase(get()) }
    factory { UpdateLocalActivitiesUseCase(get()) }

    factory { GetLocalLocationsUseCase(get()) }
    factory { UpdateLocalLocationsUseCase(get()) }

    factory { UpdateLocalDevicesUseCase(get()) }
    factory { GetOwnerDanalockDeviceUseCase(get()) }
    // This is the only entry that takes two constructor arguments. Koin fills each get() from the
    // declared type of the matching parameter, so both of those types must be defined in a loaded
    // module.
    factory { GetLocalDevicesUseCase(get(), get()) }
    factory { GetLocalDeviceInfoUseCase(get()) }
    factory { GetDeviceUsersUseCase(get()) }
    factory { RemoveDeviceUseCase(get()) }
    factory { UnregisterDanalockDeviceUseCase(get()) }
    factory { SyncDeviceUseCase(get()) }
    factory { SendDeviceLogUseCase(get()) }

    factory { GetDiscoveredDevicesUseCase(get()) }
    factory { EnrollDeviceUseCase(get()) }

    factory { AddDoorpadUseCase(get()) }
    factory { EditDoorpadUseCase(get()) }

    factory { AddYaleDoorUseCase(get()) }
    factory { SetYaleCodeUseCase(get()) }
    factory { GetAllYaleDevicesUseCase(get()) }

    factory { EditDevicePhotoUseCase(get()) }
    factory { EditDeviceNameUseCase(get()) }
    factory { ChangeFavoriteStateUseCase(get()) }

    factory { ShareKeyUseCase(get()) }
    factory { DeleteUserForKeyUseCase(get()) }

    factory { AddLocationUseCase(get()) }
    factory { EditLocationUseCase(get()) }
    factory { DeleteLocationUseCase(get()) }
    factory { GetLocalLocationByIdUseCase(get()) }

    // To add a use case, import it and add a factory line with one get() for each constructor
    // parameter, because Koin infers each argument's type from the constructor signature.
    factory { ChangeNotificationsSettingsUseCase(get()) }
}
