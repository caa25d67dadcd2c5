/*
 * Resolves the location-by-id lookup use case from the Koin scope and wraps it in a new
 * LocationDetailsViewModel.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.location.GetLocalLocationByIdUseCase
import com.zennetor.ui.location.details.LocationDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationDetailsViewModelDefinition : (Scope, DefinitionParameters) -> LocationDetailsViewModel {
    /**
     * Only scope lookups feed the constructor, and nothing from the injection-time parameters
     * reaches the view model.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): LocationDetailsViewModel {
        return LocationDetailsViewModel(
            scope.get<GetLocalLocationByIdUseCase>()
        )
    }
}
