/*
 * Replaces a device's door photo by sending the device id and an image file through the same
 * general update call used for renaming.
 */
package com.zennetor.domain.usecase.devices.edit

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result
import java.io.File

class EditDevicePhotoUseCase(private val deviceRepository: DeviceRepository) :
    UseCase<EditDevicePhotoUseCase.EditDevicePhotoParams, Unit>() {
    override suspend fun execute(parameters: EditDevicePhotoParams): Result<Unit> {
        // The file is nullable and is forwarded without a null check.
        return deviceRepository.updateDevice(deviceId = parameters.deviceId, doorImgFile =  parameters.doorImgFile)
    }

    data class EditDevicePhotoParams(val deviceId: Long, val doorImgFile: File?)
}
