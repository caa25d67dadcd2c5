/*
 * Creates an AuthFillProfileViewModel for Koin from two use cases resolved in the given scope, and
 * each call to invoke constructs a fresh view model.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.auth.LoginToDanalockUseCase
import com.zennetor.domain.usecase.user.FillUserDataUseCase
import com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthFillProfileViewModelDefinition : (Scope, DefinitionParameters) -> AuthFillProfileViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): AuthFillProfileViewModel {
        // The user-data use case comes first and the login use case second, matching the
        // constructor's positional parameters.
        return AuthFillProfileViewModel(
            scope.get<FillUserDataUseCase>(),
            scope.get<LoginToDanalockUseCase>()
        )
    }
}
