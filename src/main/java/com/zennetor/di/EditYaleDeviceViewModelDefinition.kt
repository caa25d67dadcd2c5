/*
 * Koin factory for EditYaleDeviceViewModel, built from GetLocalDeviceInfoUseCase and
 * EditDeviceNameUseCase taken from the scope.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.edit.EditDeviceNameUseCase
import com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditYaleDeviceViewModelDefinition : (Scope, DefinitionParameters) -> EditYaleDeviceViewModel {
    /**
     * The order of the scope.get calls matches the constructor, and Koin throws if either type is
     * unregistered.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = EditYaleDeviceViewModel(
        scope.get<GetLocalDeviceInfoUseCase>(),
        scope.get<EditDeviceNameUseCase>()
    )
}
