/*
 * Registers a lock serial number with the repository and then stores the device: an update when
 * the params carry an id, an add when they do not. The serial is upper-cased with the default
 * locale in each call, so the enrollment and the saved record use the same form. If enrollment
 * fails, nothing is written and that failure is returned.
 */
package com.zennetor.domain.usecase.devices.danalock

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.usecase.devices.danalock.EnrollDeviceUseCase.EnrollDeviceParams
import com.zennetor.util.Failure
import com.zennetor.util.Result
import java.util.Locale

class EnrollDeviceUseCase(private val deviceRepository: DeviceRepository) :
    UseCase<EnrollDeviceParams, Unit>() {
    override suspend fun execute(parameters: EnrollDeviceParams): Result<Unit> {
        // Enrollment must succeed before any local write, so this call comes first; a serial such
        // as "abc123" is sent as "ABC123".
        val enrollResult = deviceRepository.enrollDeviceToDanalock(
            parameters.deviceSerialNumber.uppercase(Locale.getDefault()),
            parameters.deviceName,
            parameters.userIdForEnroll
        )

        // Returning here passes the repository's Failure through unchanged and skips the update or
        // add below.
        if (enrollResult is Failure) return enrollResult

        // An existing device (non-negative id) is updated, otherwise a new one is added
        return if (parameters.deviceId >= 0L) {
            // The check is >= 0, so an id of 0 counts as an existing device and is updated.
            deviceRepository.updateDevice(
                parameters.deviceId,
                parameters.deviceName,
                parameters.deviceSerialNumber.uppercase(Locale.getDefault()),
                parameters.locked,
                0,
                0,
                null,
                null
            )
        } else {
            deviceRepository.addDevice(
                locationId = parameters.locationId,
                deviceSerialNumber = parameters.deviceSerialNumber.uppercase(Locale.getDefault()),
                deviceName = parameters.deviceName,
                locked = parameters.locked
            )
        }
    }

    /**
     * userIdForEnroll is null when the caller omits it.
     */
    data class EnrollDeviceParams(
        val deviceId: Long,
        val locationId: Long,
        val deviceSerialNumber: String,
        val deviceName: String,
        val locked: Boolean,
        val userIdForEnroll: Long? = null
    )
}
