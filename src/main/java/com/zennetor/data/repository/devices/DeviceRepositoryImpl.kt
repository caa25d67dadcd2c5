/*
 * Implements DeviceRepository by pairing remote API calls with a local device table held by
 * deviceDao. Device reads come straight from the DAO, while most write operations call the server
 * first and, on success, rebuild the local cache through updateLocalDevices, which adds company
 * logos and freshly synced lock credentials to mapped entities before replacing the table. Results
 * are wrapped in Success or Failure, and failures from danalockApi are tagged with
 * Server.Danalock. Enrollment shares request-token state through PreferenceManager and
 * danalockUtils: it may switch to another user's token, and each return after the enrollment-token
 * request restores the stored token.
 */
package com.zennetor.data.repository.devices

import android.util.Log
import com.zennetor.data.DanalockUtils
import com.zennetor.data.db.dao.DeviceDao
import com.zennetor.data.db.entity.DeviceDbEntity
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.retrofit.AuthApi
import com.zennetor.data.remote.retrofit.CompanyApi
import com.zennetor.data.remote.retrofit.DanalockApi
import com.zennetor.data.remote.retrofit.DeviceApi
import com.zennetor.data.remote.retrofit.FileApi
import com.zennetor.data.remote.retrofit.KeyApi
import com.zennetor.data.remote.retrofit.model.request.AddDeviceBody
import com.zennetor.data.remote.retrofit.model.request.DanalockDeviceBody
import com.zennetor.data.remote.retrofit.model.request.DanalockDeviceDiscoveryBody
import com.zennetor.data.remote.retrofit.model.request.DanalockDeviceNameBody
import com.zennetor.data.remote.retrofit.model.request.DanalockEnrollmentConfirmationTokenBody
import com.zennetor.data.remote.retrofit.model.request.LoginDanalockBody
import com.zennetor.data.remote.retrofit.model.request.UpdateDeviceBody
import com.zennetor.data.remote.retrofit.model.response.danalock.DanalockKeyDiscoveryTopResponse
import com.zennetor.data.remote.retrofit.model.response.device.DeviceUsersTopResponse
import com.zennetor.data.remote.retrofit.model.response.device.YaleDeviceResponse
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Server
import com.zennetor.util.Success
import com.zennetor.util.safe
import com.zennetor.util.safeExecute
import com.zennetor.util.uploadPhoto
import java.io.File
import java.util.Locale
import kotlinx.coroutines.coroutineScope

/**
 * Holds only the injected APIs, utils and DAO; persistent state lives in deviceDao,
 * PreferenceManager and danalockUtils.
 */
@Suppress("ConstantConditionIf")
class DeviceRepositoryImpl(
    private val authApi: AuthApi,
    private val deviceApi: DeviceApi,
    private val danalockApi: DanalockApi,
    private val keyApi: KeyApi,
    private val fileApi: FileApi,
    private val companyApi: CompanyApi,
    private val danalockUtils: DanalockUtils,
    private val deviceDao: DeviceDao
): DeviceRepository {

    /**
     * The local reads below wrap the DAO result in Success without any network call.
     */
    override suspend fun getLocalDevices(): Result<List<DeviceDbEntity>> {
        return Success(deviceDao.getDevices())
    }


    override suspend fun getLocalDevicesForLocation(locationId: Long): Result<List<DeviceDbEntity>> {
        return Success(deviceDao.getDevicesForLocation(locationId))
    }


    /**
     * A missing row comes back as Success(null), not as a Failure.
     */
    override suspend fun getLocalDevice(deviceId: Long): Result<DeviceDbEntity?> {
        return Success(deviceDao.getDeviceById(deviceId))
    }


    override suspend fun getDeviceUsers(deviceId: Long): Result<List<DeviceUsersTopResponse>> {
        // Server users are returned as-is and are not cached locally.
        return safeExecute(deviceApi.getDeviceUsers(deviceId.toString()))
    }


    override suspend fun unregisterDanalockDevice(deviceId: Long): Result<Unit> {
        return when (val result = safeExecute(deviceApi.unregisterDanalockDevice(deviceId.toString()))) {
            is Success -> {
                // The refresh result is ignored, so unregistering reports success even when the
                // refresh fails or finds nothing changed.
                updateLocalDevices()
                Success(Unit)
            }
            is Failure -> result
        }
    }

    override suspend fun syncDevice(deviceId: Long): Result<DeviceDbEntity> {
        // A successful response that mapResponse cannot map still becomes a Failure, and a server
        // error is rewrapped without a Server tag.
        val entity = when (val result = safeExecute(deviceApi.syncDevice(deviceId.toString()))) {
            is Success -> DeviceDbEntity.mapResponse(result.data)
                ?: return Failure(NullPointerException("Can't map sync response"))
            is Failure -> return Failure(result.error)
        }
        // Saved only after a successful mapping; updateLocalDevices also calls this, so synced
        // devices are written here and again by its deleteAndInsert.
        deviceDao.insertDevice(entity)
        return Success(entity)
    }


    override suspend fun getOwnerDanalockDevice(
        deviceId: Long,
        ownerId: Long
    ): Result<DeviceDbEntity?> {
        // Read before the network call; if no local row exists, the result is Success(null) even
        // when credentials arrived.
        val device: DeviceDbEntity? = deviceDao.getDeviceById(deviceId)
        return when (val result = safeExecute(
            deviceApi.getOwnerDanalockCredentials(ownerId.toString(), deviceId.toString())
        )) {
            is Success -> {
                val data = result.data
                // Credentials are applied to the in-memory entity only; nothing here writes them
                // back through deviceDao.
                device?.apply {
                    this.advertisementKey = data.advertisementKey.safe()
                    this.loginToken = data.loginToken.safe()
                    this.serialNumber = data.serialNumber.safe()
                    this.danalockDeviceType = data.danalockDeviceType.safe()
                }
                Success(device)
            }
            is Failure -> result
        }
    }


    override suspend fun discoveryDevices(serialNumbers: List<String>): Result<DanalockKeyDiscoveryTopResponse> {
        val result = safeExecute(
            danalockApi.discoveryDevices(
                DanalockDeviceDiscoveryBody(serialNumbers.map {
                    // Serial numbers are uppercased before sending, e.g. "ab12cd" becomes
                    // "AB12CD".
                    DanalockDeviceBody(it.uppercase(Locale.getDefault()))
                })
            )
        )
        // Rewrapped so callers can tell that the discovery failure came from the lock backend.
        return when (result) {
            is Success -> result
            is Failure -> Failure(result.error, Server.Danalock)
        }
    }


    override suspend fun updateLocalDevices(): Result<Unit> {
        // Companies are fetched first; a failure of either request returns before the database is
        // touched.
        val companies = when (val result = safeExecute(companyApi.getUserCompanies())) {
            is Success -> result.data
            is Failure -> return Failure(result.error)
        }
        val userDevices = when (val result = safeExecute(deviceApi.getUserDevices())) {
            is Success -> result.data
            is Failure -> return Failure(result.error)
        }

        // Logos are matched on company id, e.g. a device with companyId 7 gets the mediumImageUrl
        // of the company whose id is 7; with no match the logo is null.
        userDevices.forEach { device ->
            device.device?.let { dev ->
                dev.companyLogo = companies.firstOrNull { it.company?.id == dev.companyId }?.company?.mediumImageUrl
            }
        }
        // Mutable so synced credentials can be patched into the matching entities before saving.
        val dbItems = DeviceDbEntity.mapResponse(userDevices).toMutableList()

        // Only Danalock devices that came back without a danalockKey are synced, one request each
        // in sequence. A synced device's lock credentials go into its mapped entity, so the
        // deleteAndInsert below keeps them; a failed sync does not stop the refresh.
        for (userDevice in userDevices) {
            if (userDevice.danalockKey != null) continue
            userDevice.device?.let { device ->
                val providerType = device.providerType
                val deviceId = device.id
                // Only devices whose providerType, widened to Long, equals the DANALOCK provider
                // id and that carry an id are synced.
                if (providerType?.toLong() == DeviceInfo.ProviderType.DANALOCK.id && deviceId != null) {
                    (syncDevice(deviceId) as? Success)?.data?.let { synced ->
                        dbItems.find { item -> item.id == synced.id }?.apply {
                            serialNumber = synced.serialNumber
                            advertisementKey = synced.advertisementKey
                            danalockDeviceType = synced.danalockDeviceType
                            loginToken = synced.loginToken
                        }
                    }
                }
            }
        }

        // The cache comparison is skipped for an empty server list, so an empty response always
        // reaches deleteAndInsert and clears the table.
        if (dbItems.isNotEmpty()) {
            val cachedDevices: List<DeviceDbEntity> = deviceDao.getDevices()
            // if devices in server & database the same
            // don't call deviceDao.deleteAndInsert
            if (dbItems == cachedDevices) {
                // Uses List equality, so the lists match only with equal elements in the same
                // order; a match returns Failure and skips both deleteAndInsert and
                // setupDanalockData, and callers in this class ignore that result.
                return Failure(Exception("Server data such as in a database"))
            }
        }

        deviceDao.deleteAndInsert(dbItems)
        // Runs only after the table has been replaced, so it sees the refreshed devices.
        danalockUtils.setupDanalockData()
        return Success(Unit)
    }


    override suspend fun sendDeviceUnlockLog(deviceId: Long): Result<Boolean> {
        // Maps the server text to a lock state: "Unlocked" gives false and "Locked" gives true;
        // any other text returns Failure without touching the database.
        val isLocked = when (val result = safeExecute(deviceApi.sendDeviceUnlockLog(deviceId.toString()))) {
            is Success -> when (result.data.result) {
                "Unlocked" -> false
                "Locked" -> true
                else -> return Failure(Exception("Device log error"))
            }
            is Failure -> return result
        }
        // The stored state follows the server answer, so an unlock request that reports "Locked"
        // is saved as locked.
        deviceDao.updateLockedState(deviceId, isLocked)
        return Success(isLocked)
    }


    override suspend fun sendDeviceLockLog(deviceId: Long): Result<Boolean> {
        // Uses the same mapping as sendDeviceUnlockLog; only the endpoint differs.
        val isLocked = when (val result = safeExecute(deviceApi.sendDeviceLockLog(deviceId.toString()))) {
            is Success -> when (result.data.result) {
                "Locked" -> true
                "Unlocked" -> false
                else -> return Failure(Exception("Device log error"))
            }
            is Failure -> return result
        }
        deviceDao.updateLockedState(deviceId, isLocked)
        return Success(isLocked)
    }


    /**
     * The local row is deleted only after the server confirms; no cache refresh follows.
     */
    override suspend fun removeDevice(deviceId: Long): Result<Unit> {
        val result = safeExecute(deviceApi.deleteDevice(deviceId.toString()))
        if (result is Success) {
            deviceDao.deleteDeviceById(deviceId)
        }
        return result
    }


    //  Danalock enrollment operations

    override suspend fun enrollDeviceToDanalock(
        deviceSerialNumber: String,
        deviceName: String?,
        userIdForEnroll: Long?
    ): Result<Unit> {
        // When no user id is given, the enrollment uses whatever token is already set for
        // requests.
        if (userIdForEnroll != null) {
            when (val loginResult = safeExecute(
                authApi.loginToDanalock(userIdForEnroll, LoginDanalockBody(null, null))
            )) {
                is Failure -> return Failure(loginResult.error)
                is Success -> {
                    val userAccessToken: String = loginResult.data.accessToken.safe()
                    danalockUtils.saveAccessToken(userAccessToken)
                    // From here on, requests use this user's token until one of the restore steps
                    // below.
                    PreferenceManager.setDanalockAccessTokenForRequests(userAccessToken)
                }
            }
        }

        val enrollmentToken: String = when (val tokenResult = safeExecute(
            danalockApi.getEnrollmentToken(deviceSerialNumber)
        )) {
            is Success -> tokenResult.data.enrollmentToken.safe()
            is Failure -> {
                // Restores the stored access token in both places before failing, undoing the
                // switch above.
                danalockUtils.saveAccessToken(PreferenceManager.danalockAccessToken)
                PreferenceManager.setDanalockAccessTokenForRequests(PreferenceManager.danalockAccessToken)
                return Failure(tokenResult.error, Server.Danalock)
            }
        }

        // Starts empty and is overwritten with the token returned by enrollOperations.
        var userToken = ""
        Log.e("ZENNETOR_TAG", "start enroll operations")
        // The enroll operations provide the user token for the confirmation request
        coroutineScope { userToken = enrollOperations(deviceSerialNumber, enrollmentToken) }

        val confirmationResult = safeExecute(
            danalockApi.getEnrollmentConfirmationToken(
                deviceSerialNumber,
                DanalockEnrollmentConfirmationTokenBody(userToken)
            )
        )
        // On failure the token is restored through setupDanalockData and PreferenceManager rather
        // than saveAccessToken.
        if (confirmationResult is Failure) {
            danalockUtils.setupDanalockData()
            PreferenceManager.setDanalockAccessTokenForRequests(PreferenceManager.danalockAccessToken)
            return Failure(confirmationResult.error, Server.Danalock)
        }

        // Enrollment is finished before the name is set, so the device exists on the Danalock side
        // when it is renamed. A lock that refuses the confirmation ends with the same cleanup.
        val confirmationStatus = coroutineScope { finishEnrollment(confirmationResult) }
        // Only status 0 passes; e.g. status 3 ends with Failure "Enroll confirmation status 3"
        // after the same token restore.
        if (confirmationStatus != 0) {
            danalockUtils.setupDanalockData()
            PreferenceManager.setDanalockAccessTokenForRequests(PreferenceManager.danalockAccessToken)
            return Failure(Exception("Enroll confirmation status $confirmationStatus"), Server.Danalock)
        }

        // deviceName is sent as given, including null.
        val setNameResult = safeExecute(
            danalockApi.setDeviceName(deviceSerialNumber, DanalockDeviceNameBody(deviceName))
        )
        if (setNameResult is Failure) {
            danalockUtils.setupDanalockData()
            PreferenceManager.setDanalockAccessTokenForRequests(PreferenceManager.danalockAccessToken)
            return Failure(setNameResult.error, Server.Danalock)
        }

        // The success path restores the stored token just like the failure paths, so no later
        // request keeps the enrolling user's token.
        danalockUtils.setupDanalockData()
        PreferenceManager.setDanalockAccessTokenForRequests(PreferenceManager.danalockAccessToken)
        return Success(Unit)
    }

    // Create device operations

    override suspend fun addDevice(locationId: Long, deviceSerialNumber: String, deviceName: String?, locked: Boolean): Result<Unit> {
        // The serial number is uppercased with the default locale; the refresh runs before Success
        // is returned, but its outcome is ignored.
        return when (val result = safeExecute(
            deviceApi.addDevice(
                locationId,
                AddDeviceBody(deviceName, deviceSerialNumber.uppercase(Locale.getDefault()), locked)
            )
        )) {
            is Success -> {
                updateLocalDevices()
                Success(Unit)
            }
            is Failure -> result
        }
    }

    override suspend fun addDoorpad(
        name: String?,
        code: String?,
        locationId: Long,
        doorCodeType: String?,
        doorCodeDescription: String?
    ): Result<Unit> {
        // Sends the fixed providerType 1 with the door code fields instead of a serial number.
        return when (val result = safeExecute(
            deviceApi.addDevice(
                locationId,
                AddDeviceBody(
                    name = name,
                    providerType = 1,
                    code = code,
                    doorCodeType = doorCodeType,
                    doorCodeDescription = doorCodeDescription
                )
            )
        )) {
            is Success -> {
                updateLocalDevices()
                Success(Unit)
            }
            is Failure -> result
        }
    }

    override suspend fun addYaleDoor(
        name: String?,
        code: String?,
        locationId: Long,
        area: Int,
        sid: String?,
        type: String?,
        zone: Int
    ): Result<Long> {
        // Sends the fixed providerType 2 along with the code, area, zone, sid and type fields.
        return when (val result = safeExecute(
            deviceApi.addDevice(
                locationId,
                AddDeviceBody(
                    name = name,
                    providerType = 2,
                    yaleType = type,
                    yalePin = code,
                    yaleArea = area,
                    yaleZone = zone,
                    yaleSid = sid
                )
            )
        )) {
            is Success -> {
                updateLocalDevices()
                // The id is read after the refresh; a null id gives Failure even though the device
                // was created and the cache refreshed.
                val id = result.data.id
                if (id != null) {
                    Success(id)
                } else {
                    Failure(NullPointerException("Device id is null"))
                }
            }
            is Failure -> result
        }
    }

    // Update device operations

    override suspend fun updateDevice(
        deviceId: Long,
        deviceName: String?,
        doorImgFile: File?
    ): Result<Unit> {
        // Delegates to the full updateDevice, leaving serial number, lock state, types and code
        // null.
        return updateDevice(
            deviceId = deviceId,
            deviceName = deviceName,
            deviceSerialNumber = null,
            locked = null,
            providerType = null,
            doorType = null,
            doorImgFile = doorImgFile
        )
    }

    override suspend fun updateYaleCode(
        deviceId: Long,
        yaleCode: String?,
        name: String?
    ): Result<Unit> {
        // Delegates with only the name and code set; no photo is uploaded.
        return updateDevice(
            deviceId = deviceId,
            deviceName = name,
            doorImgFile = null,
            deviceSerialNumber = null,
            locked = null,
            providerType = null,
            doorType = null,
            yaleCode = yaleCode
        )
    }

    override suspend fun updateDevice(
        deviceId: Long,
        deviceName: String?,
        deviceSerialNumber: String?,
        locked: Boolean?,
        providerType: Int?,
        doorType: Int?,
        yaleCode: String?,
        doorImgFile: File?
    ): Result<Unit> {
        // The photo upload runs before the update request, and a Failure stops there; a result
        // without data leaves imageId null.
        val photoResult = uploadPhoto(fileApi, doorImgFile)
        if (photoResult is Failure) return photoResult
        val photoId: Long? = (photoResult as? Success)?.data?.id
        return when (val result = safeExecute(
            deviceApi.updateDevice(
                deviceId.toString(),
                UpdateDeviceBody(
                    name = deviceName,
                    serialNumber = deviceSerialNumber?.uppercase(Locale.getDefault()),
                    locked = locked,
                    providerType = providerType,
                    doorType = doorType,
                    imageId = photoId,
                    yalePin = yaleCode
                )
            )
        )) {
            is Success -> {
                updateLocalDevices()
                // The server may answer successfully but with error text; the cache is refreshed
                // before this check, so a Failure here can still leave updated local data.
                if (result.data.error.isNullOrBlank()) Success(Unit)
                else Failure(Exception("Device update with error"))
            }
            is Failure -> result
        }
    }

    override suspend fun updateDoorpad(
        deviceId: Long,
        name: String?,
        code: String?,
        locationId: Long,
        doorCodeType: String?,
        doorCodeDescription: String?
    ): Result<Unit> {
         // Reuses updateDevice with the fixed providerType 1 and the door code fields; no photo is
         // uploaded.
         return when (val result = safeExecute(
            deviceApi.updateDevice(
                deviceId.toString(),
                UpdateDeviceBody(
                    name = name,
                    providerType = 1,
                    code = code,
                    doorCodeType = doorCodeType,
                    doorCodeDescription = doorCodeDescription
                )
            )
        )) {
            is Success -> {
                updateLocalDevices()
                Success(Unit)
            }
            is Failure -> result
        }
    }


    override suspend fun changeFavoriteState(
        deviceId: Long,
        favoriteState: Boolean
    ): Result<Unit> {
        // Selects the request by the new state; both branches share the same refresh-on-success
        // handling.
        val deferred = if (favoriteState) {
            deviceApi.addDeviceToFavorite(deviceId.toString())
        } else {
            deviceApi.removeDeviceFromFavorite(deviceId.toString())
        }
        return when (val result = safeExecute(deferred)) {
            is Success -> {
                updateLocalDevices()
                Success(Unit)
            }
            is Failure -> result
        }
    }


    override suspend fun getYaleDevices(): Result<List<YaleDeviceResponse>> {
        // Fetched directly from the server each time and not cached.
        return safeExecute(deviceApi.getYaleDevices())
    }
}
