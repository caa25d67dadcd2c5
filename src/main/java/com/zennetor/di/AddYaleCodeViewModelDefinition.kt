/*
 * Supplies Koin with a factory for AddYaleCodeViewModel, wiring in the device info, Yale door,
 * Yale code and location use cases.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.yale.AddYaleDoorUseCase
import com.zennetor.domain.usecase.devices.yale.SetYaleCodeUseCase
import com.zennetor.domain.usecase.location.AddLocationUseCase
import com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddYaleCodeViewModelDefinition : (Scope, DefinitionParameters) -> AddYaleCodeViewModel {
    /**
     * Arguments are positional, so the scope.get calls follow the constructor's parameter order; a
     * missing definition makes Koin throw here.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = AddYaleCodeViewModel(
        scope.get<GetLocalDeviceInfoUseCase>(),
        scope.get<AddYaleDoorUseCase>(),
        scope.get<SetYaleCodeUseCase>(),
        scope.get<AddLocationUseCase>()
    )
}
