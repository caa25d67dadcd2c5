package com.zennetor.data

import android.content.Context
import android.util.Log

import com.danalock.webservices.danaserver.ApiException
import com.danalock.webservices.danaserver.DanaServerApiFactory
import com.danalock.webservices.danaserver.api.EkeyV3Api
import com.danalock.webservices.danaserver.model.ClientAddress
import com.danalock.webservices.danaserver.model.LoginToken
import com.poly_control.dmi.Dmi
import com.poly_control.dmi.Dmi_SerialNumber
import com.prirevel.ekey.User
import com.zennetor.data.remote.preferences.PreferenceManager

import org.jdeferred.Promise

/**
 * Context is kept for the app's lifetime of this object and passed to every User, Dmi and
 * DanaServer call.
 */
class DanalockUtils(private val context: Context)
{
    private fun getLocalDmiSerialNumber(context: Context): Dmi_SerialNumber?
    {
        return User.getLocalSerialNumber(context)?.let { Dmi_SerialNumber(it) }
    }

    /**
     * Initialises DMI with the stored local serial number. If none is stored (or it is all zeros or the placeholder),
     * the network address is requested from DanaServer; on failure a fixed placeholder address is used.
     */
    fun retrieveAndSetLocalDmiAddress()
    {
        //  Look at what the local DMI code knows, and hope it can give us something.

        val localDmiSerial = getLocalDmiSerialNumber(context)
        // An all-zero serial or the fixed placeholder is treated the same as no stored serial,
        // so a new address is requested from DanaServer.
        if (localDmiSerial == null || localDmiSerial.colonSeparatedString() == "00:00:00:00:00:00"
            || localDmiSerial.colonSeparatedString() == "11:22:33:44:55:66")
        {
            // The server path is asynchronous: this method returns before Dmi is initialised.
            requestLocalSerialNumber()
                ?.done { networkAddressResp ->
                    User.saveLocalSerialNumber(context, networkAddressResp?.serialNumber)
                    Dmi.initialize(Dmi_SerialNumber(networkAddressResp?.serialNumber))
                    Dmi.updateLocalDmiAddress(Dmi_SerialNumber(networkAddressResp?.serialNumber))
                }?.fail { ex ->
                    run { 
                        // On failure the fixed address is stored and used, so Dmi is still
                        // initialised.
                        User.saveLocalSerialNumber(context, "11:22:33:44:55:66")
                        Dmi.initialize(Dmi_SerialNumber("11:22:33:44:55:66"))
                        Dmi.updateLocalDmiAddress(Dmi_SerialNumber("11:22:33:44:55:66"))
                    }
                    ex?.printStackTrace()
                }
        }
        else
        {
            // initialize runs before updateLocalDmiAddress on every path.
            Dmi.initialize(localDmiSerial)
            Dmi.updateLocalDmiAddress(localDmiSerial)
        }
    }

    /**
     * The token and DMI setup run first so the device request below has credentials and a local
     * address available.
     */
    fun getLoginTokenForDeviceFromServer(serialNumber: String): Promise<LoginToken, ApiException, Void?> {
        saveAccessToken()
        retrieveAndSetLocalDmiAddress()
        return DanaServerApiFactory.getDevicesV1Api(context)
            .getLoginTokenBySerialNumberAsync(serialNumber)
    }

    fun setupDanalockData() {
        saveAccessToken()
        retrieveAndSetLocalDmiAddress()
    }

    /**
     * A null argument falls back to the token held in PreferenceManager.
     */
    fun saveAccessToken(accessToken:String? = null){
        User.saveAccessToken(context,accessToken ?: PreferenceManager.danalockAccessToken)
    }

    private fun requestLocalSerialNumber(): Promise<ClientAddress, ApiException, Void?>? {
        Log.e("ZENNETOR_TAG","requestLocalSerialNumber")
        // The fixed address is stored before the request, so it stays stored until a result
        // arrives.
        User.saveLocalSerialNumber(context, "11:22:33:44:55:66")
        val ekeyV3Api: EkeyV3Api = DanaServerApiFactory.getEkeyV3Api(context)

        return ekeyV3Api.networkAddressAsync
            .done{ result ->
                Log.e("ZENNETOR_TAG","networkAddressAsync result.serialNumber ${result.serialNumber}")
                // The result's serial overwrites the fixed address as soon as the server answers.
                User.saveLocalSerialNumber(context, result.serialNumber)
            }
    }
}
