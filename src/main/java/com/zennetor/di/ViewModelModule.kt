/*
 * Declares the Koin module that tells the dependency container how to build each screen's
 * ViewModel. Some entries pass a ready-made definition value, while others build the ViewModel
 * inline, where each get() resolves one constructor argument by type. The module must be loaded
 * into Koin before any screen asks for one of these ViewModels.
 */
package com.zennetor.di

import com.zennetor.ui.door.details.DoorDetailsViewModel
import com.zennetor.ui.door.details.users.DeviceUsersViewModel
import com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceViewModel
import com.zennetor.ui.door.list.DoorListViewModel
import com.zennetor.ui.door.list.main.MainDoorListViewModel
import com.zennetor.ui.door.list.unregistered.UnregisteredDoorListViewModel
import com.zennetor.ui.door.operation.LockUnlockOperationViewModel
import com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel
import com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel
import com.zennetor.ui.location.add_edit.AddOrEditLocationViewModel
import com.zennetor.ui.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    // Passing definition = hands Koin an existing definition lambda instead of writing the
    // constructor call inline.
    viewModel(definition = MainViewModelDefinition)

    // These constructors take no arguments, so Koin needs no lookups to build them.
    viewModel { WriteNFCTagForDeviceViewModel() }
    viewModel { UnregisteredDoorListViewModel() }

    //auth
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = LoginToDanalockViewModelDefinition)
    viewModel(definition = LoginToYaleViewModelDefinition)
    viewModel(definition = AuthWelcomeViewModelDefinition)
    viewModel(definition = SubmitCodeViewModelDefinition)
    viewModel(definition = ResetPasswordViewModelDefinition)
    viewModel(definition = AuthFillProfileViewModelDefinition)

    //devices
    viewModel(definition = ChooseDeviceViewModelDefinition)
    viewModel(definition = EnrollDeviceViewModelDefinition)
    viewModel(definition = AddOrEditDoorpadViewModelDefinition)
    viewModel(definition = ChooseYaleDoorViewModelDefinition)
    viewModel(definition = AddYaleCodeViewModelDefinition)
    viewModel(definition = EditDanalockDeviceViewModelDefinition)
    viewModel(definition = EditYaleDeviceViewModelDefinition)
    viewModel(definition = ActivitiesViewModelDefinition)
    // Each get() is resolved when the ViewModel is first requested; if a required type has no
    // definition in a loaded module, Koin throws then, not at startup.
    viewModel { DeviceUsersViewModel(get(), get(), get()) }
    viewModel { LockUnlockOperationViewModel(get(), get()) }

    // sharing keys
    viewModel(definition = ShareKeyViewModelDefinition)
    viewModel(definition = ShareKeyChooseDoorsViewModelDefinition)
    viewModel(definition = ShareKeyChooseUsersViewModelDefinition)

    //door main list
    viewModel { MainDoorListViewModel(get()) }
    viewModel { DoorListViewModel(get(), get(), get()) }
    viewModel { SplashViewModel(get()) }

    // location
    viewModel { AddOrEditLocationViewModel(get(), get(), get(), get()) }
    viewModel(definition = LocationListViewModelDefinition)
    viewModel(definition = LocationDetailsViewModelDefinition)

    //door details
    viewModel { DoorDetailsViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // Profile,settings
    viewModel(definition = ProfileViewModelDefinition)
    viewModel(definition = EditProfileViewModelDefinition)
    viewModel(definition = AppSettingsViewModelDefinition)

    // Koin's viewModel scope gives each owning screen its own instance, which is kept across
    // configuration changes.
    viewModel { DanalockUMSettingsViewModel(get(), get()) }
    viewModel { DanalockSettingsViewModel(get(), get()) }
}
