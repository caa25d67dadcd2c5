/*
 * Builds ShareKeyViewModel for Koin from the local devices use case and the key sharing use case.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.domain.usecase.key.ShareKeyUseCase
import com.zennetor.ui.door.share.ShareKeyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShareKeyViewModelDefinition : (Scope, DefinitionParameters) -> ShareKeyViewModel {
    /**
     * Both dependencies are resolved on each call, and a missing definition for either makes Koin
     * throw.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = ShareKeyViewModel(
        scope.get<GetLocalDevicesUseCase>(),
        scope.get<ShareKeyUseCase>()
    )
}
