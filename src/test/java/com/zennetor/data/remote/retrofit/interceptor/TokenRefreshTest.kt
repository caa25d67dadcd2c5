/*
 * Checks how the app's repositories handle 401 answers from both backends by running them against
 * a StubServer that is started for each test. start brings up the server first, then Koin with the
 * remote, repository and database modules, then the preference and phone-number singletons. stop
 * undoes each of these steps. The single test runs three phases in a fixed order on one signed-in
 * user: an expired access token, then an expired lock-cloud token, then a dead session. The dead
 * session comes last because it clears the access token that the earlier phases rely on.
 */
package com.zennetor.data.remote.retrofit.interceptor

import android.app.Application
import com.zennetor.data.db.ZennetorDatabase
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.preferences.ZennetorPhoneNumberUtil
import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.data.repository.user.UserRepository
import com.zennetor.di.databaseModule
import com.zennetor.di.remoteDataSourceModule
import com.zennetor.di.repositoryModule
import com.zennetor.util.Failure
import com.zennetor.util.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.lock.LockRegistry
import stubserver.StubServer

/**
 * The interceptors' 401 paths against the stand-in server: an expired access token is refreshed
 * and the call retried; a dead session ends in a 401 with the tokens cleared; an expired
 * lock-cloud token is renewed through the own backend's reset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest : KoinComponent {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useForApp()
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(listOf(remoteDataSourceModule, repositoryModule, databaseModule))
        }
        // PreferenceManager.init takes two of its arguments from Koin, so it can only run after
        // startKoin has loaded the modules.
        PreferenceManager.init(app, get(), get())
        ZennetorPhoneNumberUtil.init(app)
    }

    @After
    fun stop() {
        // The database is fetched from Koin, so it has to be closed before stopKoin drops the
        // container.
        get<ZennetorDatabase>().close()
        stopKoin()
        server.stop()
        // Clears both server URL properties, so a later test class never reads the address of a
        // server that has already stopped.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
        System.clearProperty(StubServer.DANALOCK_BASE_URL_PROPERTY)
    }

    @Test
    fun unauthorizedCallsRefreshOnceThenGiveUp() = runBlocking {
        // The user must exist on the backend and be signed in to both the own backend and the lock
        // cloud before any token can be expired.
        server.backend.addUser("+46701234567", "Secret-Pass#1", "Ann", "Berg", "ann@example.com")
        assertTrue(get<AuthRepository>().login("+46701234567", "Secret-Pass#1") is Success)
        assertTrue(get<AuthRepository>().loginToDanalock("ann@example.com", "Secret-Pass#1") is Success)
        val userRepository = get<UserRepository>()

        val oldToken = PreferenceManager.accessToken
        // After expiry the next call is answered 401. The test expects it to succeed anyway, with
        // a different access token stored, which shows the token was refreshed and the call
        // retried.
        server.backend.expireAccessTokens()
        assertTrue(userRepository.updateLocalUserData() is Success)
        assertNotEquals(oldToken, PreferenceManager.accessToken)

        val oldLockToken = PreferenceManager.danalockAccessToken
        LockRegistry.manufacture("C0:FF:EE:00:00:41", "AA:BB:CC:00:00:41", false)
        server.cloud.expireTokens()
        // The serial is queried in lower case but answered in upper case, as the lock was
        // manufactured. The lock-cloud token must also change, showing it was renewed after the
        // cloud's expiry.
        val found = get<DeviceRepository>().discoveryDevices(listOf("c0:ff:ee:00:00:41"))
        assertEquals("C0:FF:EE:00:00:41", (found as Success).data.devices!!.single().serialNumber)
        assertNotEquals(oldLockToken, PreferenceManager.danalockAccessToken)

        // With sessions expired the refresh itself is refused. The call then ends in Failure
        // carrying the 401 HttpException, and the stored access token is reset to the empty
        // string.
        server.backend.expireSessions()
        val failed = userRepository.updateLocalUserData()
        assertEquals(401, ((failed as Failure).error as HttpException).code())
        assertEquals("", PreferenceManager.accessToken)
    }
}
