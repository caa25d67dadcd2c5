/*
 * Koin factory for ChooseDeviceViewModel, which needs only the use case for discovered devices.
 */
package com.zennetor.di

import com.zennetor.domain.usecase.devices.danalock.GetDiscoveredDevicesUseCase
import com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChooseDeviceViewModelDefinition : (Scope, DefinitionParameters) -> ChooseDeviceViewModel {
    /**
     * Fails with a Koin exception if GetDiscoveredDevicesUseCase has no definition reachable from
     * this scope.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) = ChooseDeviceViewModel(
        scope.get<GetDiscoveredDevicesUseCase>()
    )
}
