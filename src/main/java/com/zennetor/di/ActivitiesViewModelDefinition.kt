/*
 * Builds an ActivitiesViewModel for Koin by resolving its two use cases from the requesting scope.
 * Its function type lets the object serve directly as a Koin definition lambda.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.activities.LoadActivitiesUseCase
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.ui.activities.ActivitiesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivitiesViewModelDefinition : (Scope, DefinitionParameters) -> ActivitiesViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): ActivitiesViewModel {
        // Arguments are positional, so the order of the get calls must match the constructor's
        // parameter order.
        return ActivitiesViewModel(
            scope.get<GetLocalDeviceInfoUseCase>(),
            scope.get<LoadActivitiesUseCase>()
        )
    }
}
