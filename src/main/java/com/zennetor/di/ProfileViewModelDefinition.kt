/*
 * Produces a ProfileViewModel for Koin by resolving a use case that updates local user data and
 * one that reads local devices.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.domain.usecase.user.UpdateLocalUserDataUseCase
import com.zennetor.ui.profile.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : (Scope, DefinitionParameters) -> ProfileViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): ProfileViewModel {
        // Each get names its type explicitly, so Koin picks the definition by type. The call order
        // must still match the constructor's parameter order.
        return ProfileViewModel(
            scope.get<UpdateLocalUserDataUseCase>(),
            scope.get<GetLocalDevicesUseCase>()
        )
    }
}
