/*
 * Creates ShareKeyChooseDoorsViewModel for Koin, giving it use cases to update and to read local
 * devices.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.domain.usecase.devices.UpdateLocalDevicesUseCase
import com.zennetor.ui.door.share.choose.door.ShareKeyChooseDoorsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShareKeyChooseDoorsViewModelDefinition : (Scope, DefinitionParameters) -> ShareKeyChooseDoorsViewModel {
    /**
     * Update comes before get because that is the constructor's parameter order, not because the
     * two lookups depend on each other.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = ShareKeyChooseDoorsViewModel(
        scope.get<UpdateLocalDevicesUseCase>(),
        scope.get<GetLocalDevicesUseCase>()
    )
}
