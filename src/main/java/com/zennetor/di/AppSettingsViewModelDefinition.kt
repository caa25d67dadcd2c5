/*
 * Supplies Koin with an AppSettingsViewModel, fetching its single notification-settings use case
 * from the scope at creation time.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.notification.ChangeNotificationsSettingsUseCase
import com.zennetor.ui.profile.settings.AppSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppSettingsViewModelDefinition : (Scope, DefinitionParameters) -> AppSettingsViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): AppSettingsViewModel {
        // Koin's get throws if no definition for this use case is registered in the scope.
        return AppSettingsViewModel(
            scope.get<ChangeNotificationsSettingsUseCase>()
        )
    }
}
