/*
 * Koin factory for ShareKeyChooseUsersViewModel, which receives only GetLocalDevicesUseCase from
 * the scope.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.ui.door.share.choose.user.ShareKeyChooseUsersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShareKeyChooseUsersViewModelDefinition : (Scope, DefinitionParameters) -> ShareKeyChooseUsersViewModel {
    /**
     * A fresh view model is produced on each call, and the use case instance is whatever the
     * scope's definition returns.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = ShareKeyChooseUsersViewModel(
        scope.get<GetLocalDevicesUseCase>()
    )
}
