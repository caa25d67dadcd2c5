/*
 * Gives Koin a factory for EditProfileViewModel that pulls the user-data filling use case from the
 * scope.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.user.FillUserDataUseCase
import com.zennetor.ui.profile.edit.EditProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditProfileViewModelDefinition : (Scope, DefinitionParameters) -> EditProfileViewModel {
    /**
     * The DefinitionParameters argument is never read, so values passed at injection time have no
     * effect.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): EditProfileViewModel {
        return EditProfileViewModel(
            scope.get<FillUserDataUseCase>()
        )
    }
}
