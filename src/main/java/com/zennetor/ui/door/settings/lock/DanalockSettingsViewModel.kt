/*
 * Loads a stored lock record, opens a Bluetooth LE link to the physical lock, logs into it through
 * the Dmi client, and then reads or writes its mechanism settings, which are exposed as bindable
 * properties and one-shot LiveData events. Every lock action runs through the same chain:
 * connectDeviceAndDoOperation finds the scanned device by serial and opens the BLE link,
 * connectDmiClient opens the Dmi session, loginDmiClient authenticates, and only then is the
 * supplied operation lambda run. Each operation closes the Dmi session and then the BLE link, so
 * every user action reconnects from scratch. Until getDeviceInfoFromLocal has filled deviceData,
 * the click handlers return without doing anything.
 */
package com.zennetor.ui.door.settings.lock

import android.util.Base64
import android.util.Log
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.poly_control.dmi.Dmi
import com.poly_control.dmi.Dmi_AfiClient
import com.poly_control.dmi.Dmi_AfiClient_Authority
import com.poly_control.dmi.Dmi_AfiClient_Lock
import com.poly_control.dmi.Dmi_SerialNumber
import com.prirevel.BluetoothLeEkeyService
import com.prirevel.keys.DLKey
import com.zennetor.BR
import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.danalock.GetOwnerDanalockDeviceUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.safe
import com.zennetor.util.toBoolean
import com.zennetor.util.toInt
import com.zennetor.util.view.ProgressUtils
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * deviceId and bluetoothLeEkeyService are assigned from outside after construction, and
 * getDeviceInfoFromLocal returns without work while deviceId is null.
 */
class DanalockSettingsViewModel(private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase,
                                private val getOwnerDanalockDeviceUseCase: GetOwnerDanalockDeviceUseCase) : BaseViewModel() {

    var deviceId: Long? = null

    /**
     * Cached record that every later click reuses to reconnect; for a lock owned by another user
     * it also holds the owner's advertisement key, login token, serial number and device type,
     * copied in by getOwnerDanalockCredentialsAndConnect.
     */
    private var deviceData: DeviceInfo? = null

    /**
     * A non-null mCurrentDeviceType on this service is read as the service already being tied to a
     * device, and connectDeviceAndDoOperation aborts in that case.
     */
    var bluetoothLeEkeyService: BluetoothLeEkeyService? = null

    /**
     * The three Int settings start at 0 until getDmiSettings reads them from the lock;
     * setDmiSettings sends whatever values they hold at save time.
     */
    @get:Bindable
    var speed: Int by bindable(0, BR.speed)

    @get:Bindable
    var autolock: Int by bindable(0, BR.autolock)

    @get:Bindable
    var brakeAndGoBack: Int by bindable(0, BR.brakeAndGoBack)

    /**
     * These two Booleans travel to and from the lock as Int values, converted with toBoolean when
     * read and toInt when saved.
     */
    @get:Bindable
    var twistAssist: Boolean by bindBoolean(BR.twistAssist, false)

    @get:Bindable
    var blockedToBlocked: Boolean by bindBoolean(BR.blockedToBlocked, false)

    /**
     * Events are posted with postValue, which LiveData accepts from any thread, because most posts
     * happen inside Bluetooth or Dmi callbacks.
     */
    private val _navigateBackEvent = MutableLiveData<Event<Unit>>()
    val navigateBackEvent: LiveData<Event<Unit>>
        get() = _navigateBackEvent

    /**
     * Posted after the locked calibration call returns and both links are closed, whatever status
     * the lock returned.
     */
    private val _onSetCalibrationLockedPositionSavedEvent = MutableLiveData<Event<Unit>>()
    val onSetCalibrationLockedPositionSavedEvent: LiveData<Event<Unit>>
        get() = _onSetCalibrationLockedPositionSavedEvent

    /**
     * Posted after the unlocked calibration call returns and both links are closed, whatever
     * status the lock returned.
     */
    private val _onSetCalibrationUnlockedPositionSavedEvent = MutableLiveData<Event<Unit>>()
    val onSetCalibrationUnlockedPositionSavedEvent: LiveData<Event<Unit>>
        get() = _onSetCalibrationUnlockedPositionSavedEvent

    /**
     * Entry point of the screen: it shows progress, which the chain hides either on a failure or
     * after the settings are read. It then picks a path: if the stored ownerId differs from the
     * signed-in user's id, the owner's credentials are fetched first; otherwise the stored record
     * is used to connect directly.
     */
    fun getDeviceInfoFromLocal() {
        if (deviceId == null) {
            return
        }

        showProgress()

        viewModelScope.launch {
            // executeNow suspends inside the coroutine and yields either Success carrying the
            // record or Failure carrying an optional error.
            val result = getLocalDeviceInfoUseCase.executeNow(GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams(deviceId!!))
            when (result) {
                is Success            -> {
                    deviceData = result.data

                    if (result.data.ownerId != PreferenceManager.getUserInfo()?.id.safe()) {
                        getOwnerDanalockCredentialsAndConnect()
                    } else {
                        connectDeviceAndDoOperation(deviceData!!) {
                            getDmiSettings()
                        }
                    }
                }
                is Failure            -> {
                    // If the record can't be loaded, there is nothing to connect to, so the
                    // progress is closed without success and the screen is left.
                    hideProgress(showSuccess = false)
                    _navigateBackEvent.postValue(Event(Unit))

                    result.error?.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs only for a lock the user doesn't own and requires a non-null locationId, otherwise it
     * leaves the screen. On success only four credential fields are overwritten in deviceData, and
     * the rest of the local record is kept before connecting.
     */
    private fun getOwnerDanalockCredentialsAndConnect() {
        if (deviceData?.locationId == null) {
            hideProgress(showSuccess = false)
            _navigateBackEvent.postValue(Event(Unit))
            return
        }

        viewModelScope.launch {
            val result = getOwnerDanalockDeviceUseCase.executeNow(GetOwnerDanalockDeviceUseCase.GetOwnerDanalockDeviceParams(deviceData!!.id, deviceData!!.ownerId))
            when (result) {
                is Success   -> {
                    deviceData?.advertisementKey = result.data.advertisementKey
                    deviceData?.loginToken = result.data.loginToken
                    deviceData?.serialNumber = result.data.serialNumber
                    deviceData?.danalockDeviceType = result.data.danalockDeviceType

                    connectDeviceAndDoOperation(deviceData!!) {
                        getDmiSettings()
                    }
                }
                is Failure   -> {
                    hideProgress(showSuccess = false)
                    _navigateBackEvent.postValue(Event(Unit))

                    result.error?.printStackTrace()
                }
            }
        }
    }

    private fun connectDeviceAndDoOperation(data: DeviceInfo, onConnected: () -> Unit) {
        // Matches the scanned device by serial number, ignoring case by uppercasing both sides
        // with the default locale, so a stored "ab12" matches a scanned "AB12". Both serials are
        // expected to be non-null.
        val deviceInfo = ZennetorApp.bleDevices.value?.values?.firstOrNull { it.serialNumber!!.uppercase(Locale.getDefault()) == data.serialNumber!!.uppercase(Locale.getDefault()) }
        if (deviceInfo == null) {
            // A lock that is missing from the scan results can't be reached, so the flow ends here
            // with an error dialog before any connection attempt.
            showErrorDialog(R.string.error_device_not_nearby)

            hideProgress(showSuccess = false)
            _navigateBackEvent.postValue(Event(Unit))
            return
        }

        // Prepare Decryption Key
        deviceInfo.dlBleScanData.decryptionKey = Base64.decode(data.advertisementKey!!.toByteArray(), Base64.DEFAULT)

        // This check runs before bleConnect so that a second connection is never started while the
        // service reports a current device type.
        if (bluetoothLeEkeyService?.mCurrentDeviceType != null) {
            showErrorDialog(R.string.error_device_busy)
            hideProgress(showSuccess = false)
            _navigateBackEvent.postValue(Event(Unit))
            return
        }

        Log.e("ZENNETOR_TAG", "start bluetoothLeEkeyService?.bleConnect")
        // Connects with the V3 key type; the outcome arrives later in the callback and not as a
        // return value.
        bluetoothLeEkeyService?.bleConnect(deviceInfo.bleMacAddress,
                                           DLKey.DLKeyType.V3,
                                           object : BluetoothLeEkeyService.BLEConnectContinuation {
                                               override fun callback(status: BluetoothLeEkeyService.BleStatus?) {
                                                   Log.e("ZENNETOR_TAG", "status of bluetoothLeEkeyService?.bleConnect $status")

                                                   // A null status is treated the same as Connected.
                                                   // The MAC is recorded in
                                                   // ZennetorApp.connectedDeviceBLEMacs before the DMI
                                                   // step begins.
                                                   if (status == null || status == BluetoothLeEkeyService.BleStatus.Connected) {
                                                       ZennetorApp.connectedDeviceBLEMacs.add(deviceInfo.bleMacAddress)
                                                       connectDmiClient(data.serialNumber, data.loginToken, onConnected)
                                                   } else {
                                                       // Any other status ends the flow with progress
                                                       // hidden; no Dmi disconnect is issued here because
                                                       // no Dmi session has been opened yet.
                                                       hideProgress(showSuccess = false)
                                                       _navigateBackEvent.postValue(Event(Unit))
                                                   }
                                               }
                                           })
    }

    /**
     * Opens the Dmi session for the uppercased serial. A zero status continues to login, and every
     * other status closes the Dmi session and then, inside its callback, the BLE link, so the
     * Bluetooth link is dropped only after the session is closed.
     */
    private fun connectDmiClient(serialNumber: String?, loginToken: String?, onConnected: () -> Unit) {
        Dmi_AfiClient.connect(Dmi_SerialNumber(serialNumber!!.uppercase(Locale.getDefault())), object : Dmi.BasicContinuation {
            override fun run(status: Int) {
                Log.e("ZENNETOR_TAG", "status of Dmi_AfiClient.connect: $status")
                if (status == 4) {
                    // status 4: the lock is busy
                    Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                        override fun run(status: Int) {
                            bluetoothLeEkeyService?.bleDisconnect()

                            showErrorDialog(R.string.error_device_busy)
                            hideProgress(showSuccess = false)
                            _navigateBackEvent.postValue(Event(Unit))
                        }
                    })
                } else if (status != 0) {
                    Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                        override fun run(status: Int) {
                            bluetoothLeEkeyService?.bleDisconnect()

                            hideProgress(showSuccess = false)
                            _navigateBackEvent.postValue(Event(Unit))
                        }
                    })
                } else {
                    loginDmiClient(loginToken, onConnected)
                }
            }
        })
    }

    /**
     * Decodes the Base64 login token to bytes and logs in. On a zero status the onConnected lambda
     * runs and takes over the job of closing both links; on any other status they are closed here.
     * The notifyPropertyChanged call signals a binding change for the devices id before the login
     * starts.
     */
    private fun loginDmiClient(loginToken: String?, onConnected: () -> Unit) {
        notifyPropertyChanged(BR.devices)

        Dmi_AfiClient_Authority.login(Base64.decode(loginToken, Base64.DEFAULT), object : Dmi.BasicContinuation {
            override fun run(status: Int) {
                Log.e("ZENNETOR_TAG", "status of Dmi_AfiClient_Authority.login: $status")
                if (status != 0) {
                    Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                        override fun run(status: Int) {
                            bluetoothLeEkeyService?.bleDisconnect()

                            hideProgress(showSuccess = false)
                            _navigateBackEvent.postValue(Event(Unit))
                        }
                    })
                } else {
                    onConnected()
                }
            }
        })
    }

    /**
     * Requests every mechanism setting in one call. The callback starts the disconnect first and
     * then fills the bindable properties straight away, without waiting for the disconnect to
     * finish. Progress is always hidden with the success indicator, and the screen is left only
     * when the read status is non-zero, once the indicator has finished.
     */
    private fun getDmiSettings() {
        Dmi_AfiClient_Lock.getSettings(Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.allSettings().toSet(),
                                       object : Dmi.BasicSettingsEnumMapContinuation<Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING> {
                                           override fun run(status: Int, settings: MutableMap<Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING, Int?>?) {
                                               Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                                                   override fun run(disconnectStatus: Int) {
                                                       bluetoothLeEkeyService?.bleDisconnect()

                                                       hideProgress(showSuccess = true, listener = object : ProgressUtils.OnProgressEndListener {
                                                           override fun onProgressEnd() {
                                                               if (status != 0) {
                                                                   _navigateBackEvent.postValue(Event(Unit))
                                                               }
                                                           }
                                                       })
                                                   }
                                               })

                                               // These assignments run while the disconnect started
                                               // above may still be in progress, because they sit
                                               // after the disconnect call and not inside its
                                               // callback.
                                               speed = settings!!.get(Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.SPEED).safe()
                                               autolock = settings.get(Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.AUTO_LATCH).safe()
                                               brakeAndGoBack = settings.get(Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.BRAKE_AND_GO_BACK).safe()
                                               twistAssist = settings.get(Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.TWIST_ASSIST).safe().toBoolean()
                                               blockedToBlocked = settings.get(Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.BLOCKED_TO_BLOCKED).safe().toBoolean()
                                           }
                                       })
    }

    /**
     * Sends all five values in one map, taken from the current bindable properties, so any field
     * the user didn't change is written back with its last read value.
     */
    private fun setDmiSettings() {
        Dmi_AfiClient_Lock.setSettings(mapOf<Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING, Int>(
                Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.SPEED to speed,
                Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.AUTO_LATCH to autolock,
                Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.BRAKE_AND_GO_BACK to brakeAndGoBack,
                Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.TWIST_ASSIST to twistAssist.toInt(),
                Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.BLOCKED_TO_BLOCKED to blockedToBlocked.toInt()),
                                       object : Dmi.BasicContinuation {
                                           override fun run(status: Int) {
                                               // A non-zero status disconnects and leaves the
                                               // screen without the success indication.
                                               if (status != 0) {
                                                   Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                                                       override fun run(status: Int) {
                                                           bluetoothLeEkeyService?.bleDisconnect()

                                                           hideProgress(showSuccess = false)
                                                           _navigateBackEvent.postValue(Event(Unit))
                                                       }
                                                   })
                                                   return
                                               }

                                               // On a zero status both links are closed, and the
                                               // screen is left only after the success indicator
                                               // has finished.
                                               Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                                                   override fun run(status: Int) {
                                                       bluetoothLeEkeyService?.bleDisconnect()

                                                       hideProgress(showSuccess = true, listener = object : ProgressUtils.OnProgressEndListener {
                                                           override fun onProgressEnd() {
                                                               _navigateBackEvent.postValue(Event(Unit))
                                                           }
                                                       })
                                                   }
                                               })
                                           }
                                       })
    }

    /**
     * Closes the Dmi session and then the BLE link whatever status the calibration returns; no
     * event is posted and the progress state is not changed.
     */
    private fun autoCalibrate() {
        Dmi_AfiClient_Lock.autoCalibrate(object : Dmi.BasicContinuation {
            override fun run(status: Int) {
                Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                    override fun run(status: Int) {
                        bluetoothLeEkeyService?.bleDisconnect()
                    }
                })
            }
        })
    }

    /**
     * The event is posted only after both links are closed, so an observer that reacts to it finds
     * the lock already disconnected.
     */
    private fun setCalibrationPointLockedPosition() {
        Dmi_AfiClient_Lock.setCalibrationPoint_LockedPosition(object : Dmi.BasicContinuation {
            override fun run(status: Int) {
                Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                    override fun run(status: Int) {
                        bluetoothLeEkeyService?.bleDisconnect()
                        _onSetCalibrationLockedPositionSavedEvent.postValue(Event(Unit))
                    }
                })
            }
        })
    }

    private fun setCalibrationPointUnlockedPosition() {
        Dmi_AfiClient_Lock.setCalibrationPoint_UnlockedPosition(object : Dmi.BasicContinuation {
            override fun run(status: Int) {
                Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                    override fun run(status: Int) {
                        bluetoothLeEkeyService?.bleDisconnect()
                        _onSetCalibrationUnlockedPositionSavedEvent.postValue(Event(Unit))
                    }
                })
            }
        })
    }

    /**
     * Shows progress before reconnecting, because the save path ends with hideProgress on both its
     * success and failure branches.
     */
    fun onSaveClick() {
        if (deviceData == null) return

        showProgress()

        connectDeviceAndDoOperation(deviceData!!) {
            setDmiSettings()
        }
    }

    /**
     * Unlike the save click, no progress is shown first, but failures in the connection chain
     * still call hideProgress and post navigateBackEvent.
     */
    fun onAutoCalibrateClick() {
        if (deviceData == null) return

        connectDeviceAndDoOperation(deviceData!!) {
            autoCalibrate()
        }
    }

    fun onSaveCalibrationLockedPositionClick() {
        if (deviceData == null) return

        connectDeviceAndDoOperation(deviceData!!) {
            setCalibrationPointLockedPosition()
        }
    }

    fun onSaveCalibrationUnlockedPositionClick() {
        if (deviceData == null) return

        connectDeviceAndDoOperation(deviceData!!) {
            setCalibrationPointUnlockedPosition()
        }
    }

    /**
     * Starts the Dmi disconnect and drops the BLE link at once, without waiting for the Dmi
     * callback, whose status is ignored.
     */
    fun onDestroy() {
        Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
            override fun run(status: Int) {
            }
        })
        bluetoothLeEkeyService?.bleDisconnect()
    }
}
