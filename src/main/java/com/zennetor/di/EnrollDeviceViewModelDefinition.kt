/*
 * Builds EnrollDeviceViewModel for Koin from the enrollment use case plus two location use cases,
 * one that looks up a local location by id and one that adds a location.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.danalock.EnrollDeviceUseCase
import com.zennetor.domain.usecase.location.AddLocationUseCase
import com.zennetor.domain.usecase.location.GetLocalLocationByIdUseCase
import com.zennetor.ui.door.add.danalock.enroll.EnrollDeviceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EnrollDeviceViewModelDefinition : (Scope, DefinitionParameters) -> EnrollDeviceViewModel {
    /**
     * Every call creates a separate view model instance.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = EnrollDeviceViewModel(
        scope.get<EnrollDeviceUseCase>(),
        scope.get<GetLocalLocationByIdUseCase>(),
        scope.get<AddLocationUseCase>()
    )
}
