/*
 * Provides Koin with a factory for EditDanalockDeviceViewModel, combining
 * GetLocalDeviceInfoUseCase with EditDeviceNameUseCase.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.edit.EditDeviceNameUseCase
import com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditDanalockDeviceViewModelDefinition : (Scope, DefinitionParameters) -> EditDanalockDeviceViewModel {
    /**
     * EditYaleDeviceViewModel takes the same two use cases in the same order, so a change to
     * either constructor may need matching edits in both definitions.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = EditDanalockDeviceViewModel(
        scope.get<GetLocalDeviceInfoUseCase>(),
        scope.get<EditDeviceNameUseCase>()
    )
}
