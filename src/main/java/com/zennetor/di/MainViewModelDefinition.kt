/*
 * Koin factory for MainViewModel, whose only dependency is AddUserFCMTokenUseCase fetched from the
 * scope.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.user.AddUserFCMTokenUseCase
import com.zennetor.ui.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {
    /**
     * Koin throws here if that use case has no definition.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = MainViewModel(
        scope.get<AddUserFCMTokenUseCase>()
    )
}
