/*
 * Picks the repository's lock-log or unlock-log call from a single flag and returns that call's
 * Result unchanged.
 */
package com.zennetor.domain.usecase.devices

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

/**
 * Sends a lock or unlock log for a device.
 */
class SendDeviceLogUseCase(private val devicesRepository: DeviceRepository) :
    UseCase<SendDeviceLogUseCase.SendDeviceLogParams, Boolean>() {

    /**
     * isLockedNow is the state after the change: true sends a lock log, false sends an unlock log.
     */
    data class SendDeviceLogParams(val deviceId: Long, val isLockedNow: Boolean)

    override suspend fun execute(parameters: SendDeviceLogParams): Result<Boolean> {
        return if (parameters.isLockedNow)
            devicesRepository.sendDeviceLockLog(parameters.deviceId)
        else
            devicesRepository.sendDeviceUnlockLog(parameters.deviceId)
    }
}
