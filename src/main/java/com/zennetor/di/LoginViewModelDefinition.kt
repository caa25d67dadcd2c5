/*
 * Constructs a LoginViewModel for Koin from two auth use cases looked up in the scope. These are
 * LoginUseCase and LoginToDanalockUseCase, which AuthFillProfileViewModelDefinition also resolves.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.auth.LoginToDanalockUseCase
import com.zennetor.domain.usecase.auth.LoginUseCase
import com.zennetor.ui.auth.login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : (Scope, DefinitionParameters) -> LoginViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): LoginViewModel {
        // LoginUseCase must be passed first to match the constructor's parameter order.
        return LoginViewModel(
            scope.get<LoginUseCase>(),
            scope.get<LoginToDanalockUseCase>()
        )
    }
}
