/*
 * Sets up process-wide state when the application starts. Koin dependency injection starts first,
 * and the rest of onCreate then initializes the preference and phone-number helpers, the
 * third-party SDKs, the deep-link instance and the local address lookup, and binds
 * BluetoothLeEkeyService. The companion object holds BLE scan results and connected MACs shared by
 * any code in the process. A ServiceConnection stores the bound service in bluetoothLeEkeyService
 * and, when the service disconnects, clears it and binds again.
 */
package com.zennetor

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import com.appspector.sdk.AppSpector
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.prirevel.BluetoothLeEkeyService
import com.zennetor.data.DanalockUtils
import com.zennetor.data.db.ZennetorDatabase
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.preferences.ZennetorPhoneNumberUtil
import com.zennetor.data.remote.retrofit.AuthApi
import com.zennetor.di.databaseModule
import com.zennetor.di.remoteDataSourceModule
import com.zennetor.di.repositoryModule
import com.zennetor.di.useCaseModule
import com.zennetor.di.viewModelModule
import com.zennetor.domain.model.DeviceInfoScanned
import com.zennetor.util.bluetooth.BleUtils
import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ZennetorApp : Application() {

    companion object {
        /**
         * Starts as an empty map, so observers never see a null value at launch. Changing the map
         * in place does not notify observers; only setting or posting a new value does.
         */
        val bleDevices = MutableLiveData<MutableMap<String, DeviceInfoScanned>>(mutableMapOf())
        /**
         * A plain set with no synchronization, shared through the companion object.
         */
        val connectedDeviceBLEMacs: MutableSet<String> = mutableSetOf()
    }

    /**
     * Both are resolved from Koin on first access, so they may only be read after startKoin has
     * run.
     */
    private val zennetorDatabase : ZennetorDatabase by inject()
    private val authApi : AuthApi by inject()

    private val intentBleService by lazy { Intent(this@ZennetorApp, BluetoothLeEkeyService::class.java) }
    private var bleSeviceBound = false
    /**
     * Stays null until onServiceConnected fires, which happens asynchronously after bindService,
     * so callers must handle null.
     */
    var bluetoothLeEkeyService: BluetoothLeEkeyService? = null

    override fun onCreate() {
        super.onCreate()
        // Must come first: PreferenceManager.init reads the injected zennetorDatabase and authApi.
        startKoin()
        PreferenceManager.init(this, zennetorDatabase, authApi)
        ZennetorPhoneNumberUtil.init(this)
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        initAppSpector()
        initInstabug()
        initializeBleService()
        Branch.getAutoInstance(this)
        DanalockUtils(this).retrieveAndSetLocalDmiAddress()
    }

    private fun initAppSpector() {
        AppSpector.build(this)
            .addHttpMonitor()
            .withDefaultMonitors()
            .run("YOUR_APPSPECTOR_API_KEY")
    }

    private fun initInstabug() {
        Instabug.Builder(this, "YOUR_INSTABUG_TOKEN")
            .setInvocationEvents(InstabugInvocationEvent.SHAKE, InstabugInvocationEvent.SCREENSHOT)
            .build()
    }

    /**
     * The call below takes a lambda, so it resolves to Koin's top-level startKoin rather than this
     * no-argument method. Koin allows only one start per process.
     */
    private fun startKoin() {
        startKoin {
            androidContext(applicationContext)
            modules(
                listOf(
                    viewModelModule,
                    remoteDataSourceModule,
                    useCaseModule,
                    repositoryModule,
                    databaseModule
                )
            )
        }
    }

    /**
     * Called from onCreate and again from onServiceDisconnected.
     */
    fun initializeBleService() {
        BleUtils.registerDisconnectReceiver(this)
        bindService(intentBleService, bluetoothLeEkeyServiceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Property initializers run during construction, before onCreate, so this object already
     * exists when initializeBleService binds with it.
     */
    private val bluetoothLeEkeyServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast requires the binder to be the service's LocalBinder, which only holds when
            // the service runs in this process.
            bluetoothLeEkeyService = (service as BluetoothLeEkeyService.LocalBinder).service
            bleSeviceBound = true
        }
        override fun onServiceDisconnected(name: ComponentName) {
            bluetoothLeEkeyService = null
            initializeBleService()
            bleSeviceBound = false
        }
    }
}
