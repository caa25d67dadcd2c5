/*
 * Loads a device's user-rights entries and builds UserInfo models, flagging owners and attaching
 * key info. Users are ordered by their first key's role.
 */
package com.zennetor.domain.usecase.devices

import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.UseCase
import com.zennetor.domain.model.KeyInfo
import com.zennetor.domain.model.RoleType
import com.zennetor.domain.model.UserInfo
import com.zennetor.util.Result
import com.zennetor.util.safe

class GetDeviceUsersUseCase(private val devicesRepository: DeviceRepository) : UseCase<GetDeviceUsersUseCase.GetDeviceUsersParams, List<UserInfo>>() {
    override suspend fun execute(parameters: GetDeviceUsersParams): Result<List<UserInfo>> {
        return devicesRepository.getDeviceUsers(parameters.deviceId).mapData { it ->
            val users = UserInfo.mapResponse(it.mapNotNull { it.user })
            for (userRight in it) {
                // Matches on user id. If one user appears in several entries, each later entry
                // overwrites keys and isOwner.
                val user = users.find { user -> userRight.user?.id != null && user.id == userRight.user.id }

                // set owner staff of device
                user?.isOwner = userRight.keys?.any { key -> key.key?.ownerId != null && key.key.ownerId == user?.id }.safe()

                // set user's keys info
                user?.keys = KeyInfo.mapResponse(userRight.keys)
            }

            // A user with no keys sorts as RoleType.Other; sortedBy is stable, so users with equal
            // roles keep repository order.
            users.sortedBy { u -> u.keys?.firstOrNull()?.roleType ?: RoleType.Other }
        }
    }

    data class GetDeviceUsersParams(val deviceId: Long)
}
