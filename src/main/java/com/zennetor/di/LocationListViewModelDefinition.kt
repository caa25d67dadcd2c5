/*
 * Builds a LocationListViewModel for Koin from two use cases resolved in the scope: one that
 * updates local locations and one that reads them.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.location.GetLocalLocationsUseCase
import com.zennetor.domain.usecase.location.UpdateLocalLocationsUseCase
import com.zennetor.ui.location.list.LocationListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationListViewModelDefinition : (Scope, DefinitionParameters) -> LocationListViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): LocationListViewModel {
        // The update use case must stay first and the read use case second, because the
        // constructor takes them by position.
        return LocationListViewModel(
            scope.get<UpdateLocalLocationsUseCase>(),
            scope.get<GetLocalLocationsUseCase>()
        )
    }
}
