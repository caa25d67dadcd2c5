/*
 * Koin factory that creates ChooseYaleDoorViewModel with the use case listing all Yale devices.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.yale.GetAllYaleDevicesUseCase
import com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChooseYaleDoorViewModelDefinition : (Scope, DefinitionParameters) -> ChooseYaleDoorViewModel {
    /**
     * A new view model is built on every call, and the use case is fetched from the scope each
     * time.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = ChooseYaleDoorViewModel(
        scope.get<GetAllYaleDevicesUseCase>()
    )
}
