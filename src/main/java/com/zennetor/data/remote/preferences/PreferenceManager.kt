/*
 * Keeps session tokens, the user profile, the password and two UI flags in one private
 * SharedPreferences file, and clears the session on logout. `init` must run before any other
 * member, because the preferences, database and API fields are `lateinit` and throw until they are
 * set. The properties and their function forms write the same keys through `saveString` and
 * `saveBoolean`. Those use `apply`, so memory updates at once and the disk write happens later.
 * `logout` runs remote and database cleanup on IO, then clears local keys whatever happened, then
 * calls back on Main.
 */
package com.zennetor.data.remote.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.zennetor.data.db.ZennetorDatabase
import com.zennetor.data.remote.retrofit.AuthApi
import com.zennetor.domain.model.UserInfo
import com.zennetor.util.safe
import com.zennetor.util.safeExecute

import io.intercom.android.sdk.Intercom

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PreferenceManager {

    private const val SHARED_PREFERENCE_NAME = "com.zennetor.prefs"

    private const val ACCESS_TOKEN = "access_token"
    private const val REFRESH_TOKEN = "refresh_token"
    private const val DANALOCK_ACCESS_TOKEN = "danalock_access_token"
    private const val DANALOCK_ACCESS_TOKEN_FOR_REQUESTS = "danalock_access_token_for_requests"
    private const val DANALOCK_REFRESH_TOKEN = "danalock_refresh_token"
    private const val YALE_ACCESS_TOKEN = "yale_access_token"
    private const val YALE_REFRESH_TOKEN = "yale_refresh_token"
    private const val USER_INFO = "user_info"
    private const val USER_PASSWORD = "user_password"
    private const val IS_LOCK_UNLOCK_NOTIFICATION_ON = "is_lock_unlock_notification_on"
    private const val IS_DOOR_LIST_BIG_SIZE = "is_door_list_big_size"

    /**
     * Set only by `init`; any access before that throws `UninitializedPropertyAccessException`.
     */
    private lateinit var authApi: AuthApi

    private lateinit var zennetorDatabase: ZennetorDatabase
    private lateinit var sharedPreferences: SharedPreferences

    fun init(
        context: Context,
        zennetorDatabase: ZennetorDatabase,
        authApi: AuthApi
    ) {
        // `MODE_PRIVATE` limits the file to this app's UID.
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        this.zennetorDatabase = zennetorDatabase
        this.authApi = authApi
    }

    private val gson = Gson()

    private var job = Job()
    /**
     * The scope is not tied to any Android lifecycle, so a launched logout keeps running after the
     * caller is gone.
     */
    private val preferencesManagerCoroutineScope = CoroutineScope( Dispatchers.Default + job )

    // Stored Base64-encoded; a null password clears the stored value
    var userPassword: String?
        set(password) {
            saveString(USER_PASSWORD, password?.let { Base64.encodeToString(it.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT) })
        }
        get() {
            // An absent key gives null, not an empty string, so a cleared password reads back as
            // null.
            return sharedPreferences.getString(USER_PASSWORD, null)?.let {
                String(Base64.decode(it, Base64.DEFAULT), StandardCharsets.UTF_8)
            }
        }

    /**
     * Defaults to true when the key has never been written.
     */
    var isDoorListBigSize: Boolean
        set(value) = saveBoolean(IS_DOOR_LIST_BIG_SIZE, value)
        get() = loadBoolean(IS_DOOR_LIST_BIG_SIZE, true)

    var isLockUnlockNotificationOn: Boolean
        set(value) = saveBoolean(IS_LOCK_UNLOCK_NOTIFICATION_ON, value)
        get() = loadBoolean(IS_LOCK_UNLOCK_NOTIFICATION_ON, true)

    /**
     * A missing token reads as "" through `loadString`, so callers test for blank rather than
     * null.
     */
    var accessToken: String
        set(value) = saveString(ACCESS_TOKEN, value)
        get() = loadString(ACCESS_TOKEN)

    var refreshToken: String
        set(value) = saveString(REFRESH_TOKEN, value)
        get() = loadString(REFRESH_TOKEN)

    var danalockAccessToken: String
        set(value) {
            // The request copy is written first and set to the same value, so both keys match
            // after this setter. Setting `danalockAccessTokenForRequests` alone lets the two keys
            // diverge.
            danalockAccessTokenForRequests = value
            saveString(DANALOCK_ACCESS_TOKEN, value)
        }
        get() = loadString(DANALOCK_ACCESS_TOKEN)

    var danalockAccessTokenForRequests: String
        set(value) = saveString(DANALOCK_ACCESS_TOKEN_FOR_REQUESTS, value)
        get() = loadString(DANALOCK_ACCESS_TOKEN_FOR_REQUESTS)

    var danalockRefreshToken: String
        set(value) = saveString(DANALOCK_REFRESH_TOKEN, value)
        get() = loadString(DANALOCK_REFRESH_TOKEN)

    var yaleAccessToken: String
        set(value) = saveString(YALE_ACCESS_TOKEN, value)
        get() = loadString(YALE_ACCESS_TOKEN)

    var yaleRefreshToken: String
        set(value) = saveString(YALE_REFRESH_TOKEN, value)
        get() = loadString(YALE_REFRESH_TOKEN)

    // The function forms the callers also use. Token setters take null, which clears the value.
    @JvmName("putUserPassword") fun setUserPassword(password: String?) { userPassword = password }
    @JvmName("loadUserPassword") fun getUserPassword(): String? = userPassword
    fun getIsDoorListBigSize(): Boolean = isDoorListBigSize
    fun getIsLockUnlockNotificationOn(): Boolean = isLockUnlockNotificationOn
    fun setIsLockUnlockNotificationOn(value: Boolean) { isLockUnlockNotificationOn = value }
    @JvmName("putAccessToken") fun setAccessToken(value: String?) = saveString(ACCESS_TOKEN, value)
    @JvmName("putRefreshToken") fun setRefreshToken(value: String?) = saveString(REFRESH_TOKEN, value)
    @JvmName("putDanalockAccessToken") fun setDanalockAccessToken(value: String?) {
        setDanalockAccessTokenForRequests(value)
        saveString(DANALOCK_ACCESS_TOKEN, value)
    }
    @JvmName("putDanalockAccessTokenForRequests")
    fun setDanalockAccessTokenForRequests(value: String?) = saveString(DANALOCK_ACCESS_TOKEN_FOR_REQUESTS, value)
    @JvmName("loadDanalockAccessTokenForRequests") fun getDanalockAccessTokenForRequests(): String = danalockAccessTokenForRequests
    @JvmName("putDanalockRefreshToken") fun setDanalockRefreshToken(value: String?) = saveString(DANALOCK_REFRESH_TOKEN, value)
    @JvmName("putYaleAccessToken") fun setYaleAccessToken(value: String?) = saveString(YALE_ACCESS_TOKEN, value)
    @JvmName("loadYaleAccessToken") fun getYaleAccessToken(): String = yaleAccessToken
    @JvmName("putYaleRefreshToken") fun setYaleRefreshToken(value: String?) = saveString(YALE_REFRESH_TOKEN, value)

    internal fun saveString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * The default "" makes an absent key indistinguishable from a stored empty string.
     */
    private fun loadString(key: String) = sharedPreferences.getString(key, "").safe()

    internal fun saveBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    private fun loadBoolean(key: String, def: Boolean = false) = sharedPreferences.getBoolean(key, def).safe()

    private fun loadLong(key: String) = sharedPreferences.getLong(key, 0L)

    /**
     * Null is stored as 0L, which `loadLong` cannot tell apart from a missing key.
     */
    private fun saveLong(key: String, value: Long?) {
        sharedPreferences.edit().putLong(key, value ?: 0L).apply()
    }

    fun saveUserInfo(data: UserInfo?) {
        // The profile is stored only while an access token exists; otherwise the key is removed.
        if (accessToken.isNotBlank()) saveString(USER_INFO, gson.toJson(data))
        else saveString(USER_INFO, null)
    }

    val userInfo: UserInfo?
        @JvmName("loadUserInfo") get() = getUserInfo()

    /**
     * Returns null when there is no token, and also when JSON parsing throws, so a corrupt entry
     * never propagates an exception.
     */
    fun getUserInfo() = if (loadString(ACCESS_TOKEN).isBlank()) null
    else try {
        gson.fromJson(loadString(USER_INFO), UserInfo::class.java)
    } catch (e: Exception) {
        null
    }

    fun logout(callback: () -> Unit = {}) {
        // Launched on `Default`, then each block switches context, so `callback` waits for the IO
        // block to finish.
        preferencesManagerCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                // The three remote or database steps run in order. If any one throws, the later
                // ones are skipped; for example, a failing `clearAllTables` means the server
                // logout and Firebase deletion never run.
                try {
                    zennetorDatabase.clearAllTables()

                    authApi.logout().safeExecute()

                    FirebaseInstanceId.getInstance().deleteInstanceId()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The `finally` block always runs, so local credentials are wiped even after a
                    // failure. The notification flag is reset to its default of true, while
                    // `isDoorListBigSize` survives logout.
                    Intercom.client().logout()
                    saveString(ACCESS_TOKEN, null)
                    saveString(REFRESH_TOKEN, null)
                    saveString(USER_INFO, null)
                    saveString(USER_PASSWORD, null)
                    saveBoolean(IS_LOCK_UNLOCK_NOTIFICATION_ON, true)
                    logoutDanalock()
                    logoutYale()
                }
            }
            // Runs after the IO block, so the callback sees the cleared in-memory preferences.
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    /**
     * Clears only the three Danalock keys, so a caller can disconnect that provider without ending
     * the main session.
     */
    fun logoutDanalock() {
        saveString(DANALOCK_ACCESS_TOKEN_FOR_REQUESTS, null)
        saveString(DANALOCK_ACCESS_TOKEN, null)
        saveString(DANALOCK_REFRESH_TOKEN, null)
    }

    fun logoutYale() {
        saveString(YALE_ACCESS_TOKEN, null)
        saveString(YALE_REFRESH_TOKEN, null)
    }

}
