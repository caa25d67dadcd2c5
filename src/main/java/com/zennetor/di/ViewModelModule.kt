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
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel definition gives one instance per ViewModelStoreOwner, kept across configuration
 * changes. Constructor arguments are resolved only when the view model is first created, so a type
 * with no definition in any loaded module fails at that moment, not at startup.
 */
val viewModelModule = module {

    viewModel { MainViewModel() }

    viewModel { WriteNFCTagForDeviceViewModel() }
    viewModel { UnregisteredDoorListViewModel() }
    viewModel { TempRegisteredDoorListViewModel() }

    //auth
    viewModel { params -> LoginViewModel(get(), get(), get(), params.get(), params.get()) }
    viewModel { RegisterViewModel(get(), get()) }

    //devices
    viewModel { params -> AddNewDanalockViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Each get() is filled by type for the constructor parameter in its position; two parameters
    // of the same type without a qualifier both receive the same definition.
    viewModel { DeviceUsersViewModel(get(), get(), get()) }
    viewModel { SelectedDeviceUserViewModel(get(), get()) }
    viewModel { BluetoothLockBoxResolverViewModel() }
    viewModel { LockUnlockOperationViewModel(get(), get()) }
    viewModel { BluetoothLockBoxApiCalculationViewModel() }
    viewModel { WriteNFCTagViewModel(get(), get()) }

    // keys
    viewModel { EditKeyOptionsViewModel(get(), get()) }
    viewModel { SelectedKeyUserViewModel(get(), get()) }
    viewModel { AddUserViewModel(get(), get(), get(), get()) }
    viewModel { KeyUserPermissionsViewModel(get()) }
    viewModel { KeyUsersViewModel(get(), get(), get()) }

    //door main list
    viewModel { MainDoorListViewModel(get()) }
    viewModel { DoorListViewModel(get(), get(), get()) }
    viewModel { SplashViewModel(get()) }

    // location
    viewModel { AddOrEditLocationViewModel(get(), get(), get(), get()) }
    viewModel { LocationsListViewModel(get()) }
    viewModel { LocationFilterViewModel(get()) }

    //door details
    viewModel { DoorDetailsViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // Profile,settings
    viewModel { ProfileViewModel(get(), get(), get(),androidContext().contentResolver) }
    viewModel { ChangePasswordViewModel(get()) }
    viewModel { AlertsSettingsViewModel(get()) }

    viewModel { DanalockUMSettingsViewModel(get(), get()) }
    viewModel { DanalockSettingsViewModel(get(), get()) }
}
