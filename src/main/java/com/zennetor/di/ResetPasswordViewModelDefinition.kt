/*
 * Builds a ResetPasswordViewModel for Koin with a use case that requests an auth code and one that
 * resets the password, both fetched from the scope at creation.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.auth.AuthRequestCodeUseCase
import com.zennetor.domain.usecase.auth.ResetPasswordUseCase
import com.zennetor.ui.auth.reset_password.ResetPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordViewModelDefinition : (Scope, DefinitionParameters) -> ResetPasswordViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): ResetPasswordViewModel {
        // AuthRequestCodeUseCase is also resolved by SubmitCodeViewModelDefinition. Whether both
        // receive the same instance depends on how Koin registers it.
        return ResetPasswordViewModel(
            scope.get<AuthRequestCodeUseCase>(),
            scope.get<ResetPasswordUseCase>()
        )
    }
}
