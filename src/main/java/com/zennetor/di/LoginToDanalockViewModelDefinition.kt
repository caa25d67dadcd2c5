/*
 * A Koin factory object for LoginToDanalockViewModel that resolves its one login use case from the
 * scope on every invoke.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.auth.LoginToDanalockUseCase
import com.zennetor.ui.auth.login.danalock.LoginToDanalockViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginToDanalockViewModelDefinition : (Scope, DefinitionParameters) -> LoginToDanalockViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): LoginToDanalockViewModel {
        // Resolution throws if the scope has no definition for LoginToDanalockUseCase.
        return LoginToDanalockViewModel(
            scope.get<LoginToDanalockUseCase>()
        )
    }
}
