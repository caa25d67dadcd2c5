/*
 * Reads and writes the pulse duration and start delay of two outputs on a lock over Bluetooth, and
 * exposes them as bindable values. The caller sets the device id and BLE service first.
 * getDeviceInfoFromLocal then loads the stored device record. If the signed-in user is not its
 * owner, the owner's advertisement key and login token are fetched first.
 * connectDeviceAndDoOperation finds the device among scan results, opens the BLE link, connects
 * and logs in the DMI client, and only then runs the given operation: getDmiSettings on load, or
 * setDmiSettings from onSaveClick. Failure paths hide progress and post a navigate-back event.
 */
package com.zennetor.ui.door.settings.um

import android.util.Base64
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.poly_control.dmi.Dmi
import com.poly_control.dmi.Dmi_AfiClient
import com.poly_control.dmi.Dmi_AfiClient_Authority
import com.poly_control.dmi.Dmi_AfiClient_UMV3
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
import kotlinx.coroutines.launch
import java.util.Locale

class DanalockUMSettingsViewModel(
    private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase,
    private val getOwnerDanalockDeviceUseCase: GetOwnerDanalockDeviceUseCase
) : BaseViewModel() {

    /**
     * Must be set before getDeviceInfoFromLocal, which returns without doing anything while it is
     * null.
     */
    private var deviceId: Long? = null

    fun getDeviceId(): Long? {
        return deviceId
    }

    fun setDeviceId(deviceId: Long?) {
        this.deviceId = deviceId
    }

    /**
     * Used for every BLE connect and disconnect step. While it is null, those calls are skipped by
     * the safe calls, so connectDeviceAndDoOperation neither connects nor runs its operation.
     */
    private var bluetoothLeEkeyService: BluetoothLeEkeyService? = null

    fun getBluetoothLeEkeyService(): BluetoothLeEkeyService? {
        return bluetoothLeEkeyService
    }

    fun setBluetoothLeEkeyService(bluetoothLeEkeyService: BluetoothLeEkeyService?) {
        this.bluetoothLeEkeyService = bluetoothLeEkeyService
    }

    /**
     * Posted on each failure path, after a failed read, and after every save.
     */
    private val _navigateBackEvent = MutableLiveData<Event<Unit>>()
    val navigateBackEvent: LiveData<Event<Unit>> = _navigateBackEvent

    /**
     * Set by getDeviceInfoFromLocal, and onSaveClick does nothing until it is set. For a
     * non-owner, its key and token are overwritten with the owner's, so a later save reuses them.
     */
    internal var deviceData: DeviceInfo? = null

    /**
     * All four values hold the device value divided by 1000 with integer division, and they are
     * multiplied by 1000 when saved. For example, a pulse time of 2500 shows as 2 and is written
     * back as 2000.
     */
    @get:Bindable
    var pulseDuration1: Int by bindable(0, BR.pulseDuration1)

    @get:Bindable
    var startDelay1: Int by bindable(0, BR.startDelay1)

    @get:Bindable
    var pulseDuration2: Int by bindable(0, BR.pulseDuration2)

    @get:Bindable
    var startDelay2: Int by bindable(0, BR.startDelay2)


    fun getDeviceInfoFromLocal() {
        if (this.deviceId == null) return
        showProgress()
        viewModelScope.launch {
            when (val result =
                getLocalDeviceInfoUseCase.executeNow(GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams(deviceId!!))) {
                is Success -> {
                    this@DanalockUMSettingsViewModel.deviceData = result.data
                    // The owner connects with the key and token stored on the record. Any other
                    // user goes through getOwnerDanalockCredentialsAndConnect, which swaps in the
                    // owner's credentials before connecting.
                    if (result.data.ownerId != PreferenceManager.userInfo?.id.safe()) {
                        getOwnerDanalockCredentialsAndConnect()
                    } else {
                        connectDeviceAndDoOperation(deviceData!!) {
                            getDmiSettings() //REFRESH DATA
                        }
                    }

                }
                is Failure -> {
                    hideProgress(false)
                    _navigateBackEvent.postValue(Event(Unit))
                    result.error?.printStackTrace()
                }
            }

        }
    }

    internal fun getOwnerDanalockCredentialsAndConnect() {
        // Without a location, the owner lookup is not attempted and the screen is left.
        if (deviceData?.locationId == null) {
            hideProgress(false)
            _navigateBackEvent.postValue(Event(Unit))
            return
        }
        viewModelScope.launch {
            when (val result = getOwnerDanalockDeviceUseCase.executeNow(
                GetOwnerDanalockDeviceUseCase.GetOwnerDanalockDeviceParams(
                    deviceData!!.id, deviceData!!.ownerId
                )
            )) {
                is Success -> {
                    // Writes into the shared deviceData object, which the connect step and any
                    // later save both read.
                    deviceData?.advertisementKey = result.data.advertisementKey
                    deviceData?.loginToken = result.data.loginToken
                    connectDeviceAndDoOperation(deviceData!!) {
                        getDmiSettings() //REFRESH DATA
                    }
                }
                is Failure -> {
                    hideProgress(false)
                    _navigateBackEvent.postValue(Event(Unit))
                    result.error?.printStackTrace()
                }
            }
        }
    }

    /**
     * Matches the scan results to the record by serial number, with both sides uppercased so case
     * differences do not matter. The matched scan entry then receives the record's Base64-decoded
     * advertisement key as its decryption key before the connect is attempted.
     */
    internal fun connectDeviceAndDoOperation(data: DeviceInfo, onConnected: () -> Unit) {
        (ZennetorApp.bleDevices.value)?.values?.find { bleScanResultWrapper ->
            bleScanResultWrapper.serialNumber.uppercase(Locale.getDefault()) == data.serialNumber.uppercase(Locale.getDefault())
        }?.also { nearbyDevice ->
            nearbyDevice.dlBleScanData.decryptionKey = Base64.decode(data.advertisementKey.toByteArray(), Base64.DEFAULT)
            // A non-null device type on the service is treated as a connection already in use. The
            // screen shows the busy error and leaves instead of connecting.
            if (bluetoothLeEkeyService?.mCurrentDeviceType != null) {
                hideProgress(false)
                showErrorDialog(R.string.error_device_busy)
                _navigateBackEvent.postValue(Event(Unit))
                return
            }
            bluetoothLeEkeyService?.bleConnect(
                nearbyDevice.bleMacAddress,
                DLKey.DLKeyType.V3,
                object : BluetoothLeEkeyService.BLEConnectContinuation {
                    override fun callback(bleStatus: BluetoothLeEkeyService.BleStatus?) {
                        // A null status falls into the else branch and is handled the same as
                        // Connected.
                        if (bleStatus != null && bleStatus != BluetoothLeEkeyService.BleStatus.Connected) {
                            hideProgress(false)
                            _navigateBackEvent.postValue(Event(Unit))
                        } else {
                            // Records the MAC address in the app-wide set of connected devices
                            // before the DMI step.
                            ZennetorApp.connectedDeviceBLEMacs.add(nearbyDevice.bleMacAddress)
                            connectDmiClient(
                                data.serialNumber,
                                data.loginToken,
                                onConnected
                            )
                        }
                    }
                })
        } ?: run {
            // Reached when there is no scan list or no entry with a matching serial.
            showErrorDialog(R.string.error_device_not_nearby)
            hideProgress(false)
            _navigateBackEvent.postValue(Event(Unit))
        }
    }

    /**
     * Status 0 continues to login. Status 4 shows the busy error, and any other nonzero status
     * leaves without a message. Both failure branches drop the BLE link and then disconnect the
     * DMI client before navigating back.
     */
    private fun connectDmiClient(
        serialNumber: String,
        loginToken: String,
        onConnected: () -> Unit
    ) {
        Dmi_AfiClient.connect(
            Dmi_SerialNumber(serialNumber.uppercase(Locale.getDefault())),
            object : Dmi.BasicContinuation {
                override fun run(status: Int) {
                    if (status == 4) {
                        bluetoothLeEkeyService?.bleDisconnect()
                        Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                            override fun run(status: Int) {
                                showErrorDialog(R.string.error_device_busy)
                                hideProgress(false)
                                _navigateBackEvent.postValue(Event(Unit))
                            }
                        })
                    } else if (status != 0) {
                        bluetoothLeEkeyService?.bleDisconnect()
                        Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                            override fun run(status: Int) {
                                hideProgress(false)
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
     * The token is Base64-decoded before login. Status 0 runs onConnected while the link is still
     * open. Any other status tears down the BLE link and the DMI client and then leaves the
     * screen.
     */
    internal fun loginDmiClient(loginToken: String, onConnected: () -> Unit) {
        notifyPropertyChanged(BR.devices)
        Dmi_AfiClient_Authority.login(Base64.decode(loginToken, Base64.DEFAULT), object : Dmi.BasicContinuation {
            override fun run(status: Int) {
                if (status != 0) {
                    bluetoothLeEkeyService?.bleDisconnect()
                    Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                        override fun run(status: Int) {
                            hideProgress(false)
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
     * Reads both outputs in one request. The disconnect is requested first inside the callback,
     * and the parsing below runs in that same callback. The screen navigates back only when the
     * read status is nonzero; otherwise it stays open for editing.
     */
    internal fun getDmiSettings() {
        Dmi_AfiClient_UMV3.getOutputSettings(
            listOf(
                Dmi_AfiClient_UMV3.OutputID.Output_Id_1,
                Dmi_AfiClient_UMV3.OutputID.Output_Id_2
            ), object : Dmi.BasicArrayContinuation {
                override fun run(status: Int, settingsByteData: ByteArray?) {
                    Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                        override fun run(disconnectStatus: Int) {
                            bluetoothLeEkeyService?.bleDisconnect()
                            hideProgress(true) {
                                if (status != 0) {
                                    _navigateBackEvent.postValue(Event(Unit))
                                }
                            }
                        }
                    })
                    val dmiSettings =
                        Dmi_AfiClient_UMV3.UniversalOutputSetting.parseOutputSettings(
                            settingsByteData
                        )
                    // getOrNull stops a short parsed list from throwing. Index 0 maps to output 1
                    // and index 1 to output 2, matching the order of the request.
                    pulseDuration1 = dmiSettings.getOrNull(0)?.run {
                            valueForPulseTime.safe()/ 1000
                        }.safe()
                    startDelay1 = dmiSettings.getOrNull(0)?.run {
                        valueForPulseDelay.safe()/ 1000
                    }.safe()
                    pulseDuration2 = dmiSettings.getOrNull(1)?.run {
                        valueForPulseTime.safe() / 1000
                    }.safe()
                    startDelay2 = dmiSettings.getOrNull(1)?.run {
                        valueForPulseDelay.safe() / 1000
                    }.safe()
                }
            }
        )
    }

    /**
     * Builds each setting as output id, then delay, then pulse time, each multiplied by 1000; for
     * example, a delay of 3 becomes 3000. Whatever the write status, the callback disconnects,
     * hides progress and navigates back.
     */
    private fun setDmiSettings() {
        Dmi_AfiClient_UMV3.setOutputSettings(
            listOf(
                Dmi_AfiClient_UMV3.UniversalOutputSetting(
                    Dmi_AfiClient_UMV3.OutputID.Output_Id_1,
                    startDelay1.safe() * 1000,
                    pulseDuration1.safe() * 1000
                ),
                Dmi_AfiClient_UMV3.UniversalOutputSetting(
                    Dmi_AfiClient_UMV3.OutputID.Output_Id_2,
                    startDelay2.safe() * 1000,
                    pulseDuration2.safe() * 1000
                )
            ), object : Dmi.BasicContinuation {
                override fun run(status: Int) {
                    Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                        override fun run(status: Int) {
                            bluetoothLeEkeyService?.bleDisconnect()
                            hideProgress(true) { _navigateBackEvent.postValue(Event(Unit)) }
                        }
                    })

                }
            }
        )
    }

    /**
     * Connects again from scratch, because the load step disconnected after reading.
     */
    fun onSaveClick() {
        if (deviceData == null) return
        showProgress()
        connectDeviceAndDoOperation(deviceData!!) {
            setDmiSettings()
        }
    }

    /**
     * Requests a DMI disconnect and a BLE disconnect without checking whether either is connected,
     * and ignores the disconnect status.
     */
    fun onDestroy() {
        Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
            override fun run(status: Int) {

            }
        })
        bluetoothLeEkeyService?.bleDisconnect()
    }
}
