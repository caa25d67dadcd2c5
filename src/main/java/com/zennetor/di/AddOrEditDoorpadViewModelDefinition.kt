/*
 * Builds an AddOrEditDoorpadViewModel from four use cases that Koin resolves out of the scope it
 * passes in.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.doorpad.AddDoorpadUseCase
import com.zennetor.domain.usecase.devices.doorpad.EditDoorpadUseCase
import com.zennetor.domain.usecase.location.AddLocationUseCase
import com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddOrEditDoorpadViewModelDefinition : (Scope, DefinitionParameters) -> AddOrEditDoorpadViewModel {
    /**
     * Every call constructs a new view model, and each scope.get throws if Koin has no definition
     * for that type, so all four use cases must be registered.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = AddOrEditDoorpadViewModel(
        scope.get<GetLocalDeviceInfoUseCase>(),
        scope.get<AddDoorpadUseCase>(),
        scope.get<EditDoorpadUseCase>(),
        scope.get<AddLocationUseCase>()
    )
}
