/*
 * Creates an AuthWelcomeViewModel from the two auth and user use cases found in the Koin scope.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.auth.AuthRequestCodeUseCase
import com.zennetor.domain.usecase.user.CheckUserExistsUseCase
import com.zennetor.ui.auth.welcome.AuthWelcomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthWelcomeViewModelDefinition : (Scope, DefinitionParameters) -> AuthWelcomeViewModel {
    /**
     * Each call returns a new view model; the use cases are whatever the scope's definitions
     * supply.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = AuthWelcomeViewModel(
        scope.get<AuthRequestCodeUseCase>(),
        scope.get<CheckUserExistsUseCase>()
    )
}
