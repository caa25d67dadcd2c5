/*
 * A Koin definition that constructs a LoginToYaleViewModel around the LoginToYaleUseCase found in
 * the requesting scope.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.auth.LoginToYaleUseCase
import com.zennetor.ui.auth.login.yale.LoginToYaleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginToYaleViewModelDefinition : (Scope, DefinitionParameters) -> LoginToYaleViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): LoginToYaleViewModel {
        // The injection-time parameters are unused, so the view model depends only on what the
        // scope provides.
        return LoginToYaleViewModel(
            scope.get<LoginToYaleUseCase>()
        )
    }
}
