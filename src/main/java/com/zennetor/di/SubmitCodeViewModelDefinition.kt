/*
 * Creates a SubmitCodeViewModel for Koin from a code-request use case and an SMS-code submission
 * use case, each resolved from the scope.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.auth.AuthRequestCodeUseCase
import com.zennetor.domain.usecase.auth.SubmitSmsCodeUseCase
import com.zennetor.ui.auth.submit_code.SubmitCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubmitCodeViewModelDefinition : (Scope, DefinitionParameters) -> SubmitCodeViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): SubmitCodeViewModel {
        // Koin throws here if either use case has no registered definition, so the constructor is
        // reached only with both dependencies present.
        return SubmitCodeViewModel(
            scope.get<AuthRequestCodeUseCase>(),
            scope.get<SubmitSmsCodeUseCase>()
        )
    }
}
