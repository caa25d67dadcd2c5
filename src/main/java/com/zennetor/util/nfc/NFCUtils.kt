/*
 * Reads a device id from an NFC tag's first NDEF record, and writes a device id to a tag as a
 * single URI record. Results go to the two listener interfaces, with errors given as string
 * resource ids. On the read path the intent's tag first passes through patchTag, which rebuilds it
 * through a Parcel. Ndef or NdefFormatable then decides whether there is content to read, and
 * getDeviceIdFromTag parses the payload text. Both entry points return silently when the intent or
 * its tag is missing.
 */
package com.zennetor.util.nfc

import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.nfc.tech.NfcA
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import androidx.annotation.StringRes
import com.zennetor.R
import java.io.IOException
import java.util.Locale

object NFCUtils {

    fun readFromNFC(intent: Intent?, listener: OnNFCReadListener) {

        if (intent == null) return

        val tag: Tag = patchTag(intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)) ?: return

        readFromNFC(tag, intent, listener)
    }

    /**
     * writeTag reports only a Boolean, so every failure cause maps to the same write error
     * resource, and the tag is used as delivered, without patchTag.
     */
    fun writeNFCTag(intent: Intent?, deviceId: Long, readOnly: Boolean, listener: OnNFCWriteListener) {
        if (intent == null) return

        val detectedTag: Tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) ?: return

        if (writeTag(detectedTag, deviceId, readOnly)) {
            listener.onSuccess()
        } else {
            listener.onError(R.string.nfc_message_write_error)
        }
    }

    // Rebuilds the tag so that MifareClassic gets the NfcA extras when it has none of its own
    private fun patchTag(oTag: Tag?): Tag? {
        if (oTag == null) {
            return null
        }
        val sTechList: Array<String> = oTag.techList

        // The tag is serialised and its fields are read back in the order Tag writes them: id
        // length and bytes, tech ints, per-tech extras bundles, service handle, mock flag, and a
        // binder only for a non-mock tag. Reading out of this order would shift every later field.
        val parcel = Parcel.obtain()
        oTag.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val len = parcel.readInt()
        var id: ByteArray? = null
        if (len >= 0) {
            id = ByteArray(len)
            parcel.readByteArray(id)
        }
        val oTechList = IntArray(parcel.readInt())
        parcel.readIntArray(oTechList)
        val oTechExtras = parcel.createTypedArray(Bundle.CREATOR)
        val serviceHandle = parcel.readInt()
        val isMock = parcel.readInt()
        var tagService: IBinder? = null
        if (isMock == 0) tagService = parcel.readStrongBinder()
        parcel.recycle()

        // Positions in techList line up with positions in the extras array, so the indices found
        // here pick the matching bundles.
        var nfcaIdx = -1
        var mcIdx = -1
        for (i in sTechList.indices) {
            if (sTechList[i] == NfcA::class.java.name) {
                nfcaIdx = i
            } else if (sTechList[i] == MifareClassic::class.java.name) {
                mcIdx = i
            }
        }
        // Only a tag that lists both techs and has null MifareClassic extras is rebuilt; any other
        // tag is returned untouched. Example: techs [NfcA, MifareClassic] with extras [a, null]
        // end up with extras [a, a].
        if (nfcaIdx >= 0 && mcIdx >= 0 && oTechExtras!![mcIdx] == null) {
            oTechExtras[mcIdx] = oTechExtras[nfcaIdx]
        } else {
            return oTag
        }

        // The new parcel repeats the same field order so Tag.CREATOR reads it back as a tag, and
        // it is rewound to zero before reading.
        val p = Parcel.obtain()
        p.writeInt(id!!.size)
        p.writeByteArray(id)
        p.writeInt(oTechList.size)
        p.writeIntArray(oTechList)
        p.writeTypedArray(oTechExtras, 0)
        p.writeInt(serviceHandle)
        p.writeInt(isMock)
        if (isMock == 0) {
            p.writeStrongBinder(tagService)
        }
        p.setDataPosition(0)

        val mTag = Tag.CREATOR.createFromParcel(p)
        p.recycle()
        return mTag
    }

    /**
     * Tries Ndef first. A tag that is only formattable is connected but still reports not able to
     * read, and a tag with neither tech reports not readable.
     */
    private fun readFromNFC(tag: Tag, intent: Intent, listener: OnNFCReadListener) {
        try {
            val ndef = Ndef.get(tag)


            if (ndef != null) {

                ndef.connect()
                try {
                    // The tag's own message only gates this branch; the text parsed comes from the
                    // messages carried in the intent. If the intent has none, or no id parses, no
                    // callback fires.
                    if (ndef.ndefMessage != null) {
                        val parcelables = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)

                        parcelables?.let {
                            val inNdefMessages = arrayOfNulls<NdefMessage>(it.size)
                            for (i in it.indices) {
                                val parcelable = it[i]
                                inNdefMessages[i] = parcelable as NdefMessage
                            }

                            // get first ndef message
                            val inNdefMessage = inNdefMessages[0]

                            val inNdefRecords = inNdefMessage!!.records

                            // get first ndef record
                            val ndefRecord_0 = inNdefRecords[0]

                            // The whole payload is decoded, and any bytes before the id key, such
                            // as a URI record's prefix byte, are later dropped by the parser.
                            val inMessage = String(ndefRecord_0.payload, Charsets.UTF_8)

                            val deviceId = NFCUtils.getDeviceIdFromTag(inMessage)

                            deviceId?.let {
                                listener.onSuccess(it)
                            }
                        }
                    } else {
                        listener.onError(R.string.nfc_error_not_able_to_read)
                    }
                } finally {
                    ndef.close()
                }
            } else {
                val formatable = NdefFormatable.get(tag)

                if (formatable != null) {
                    try {

                        formatable.connect()
                        listener.onError(R.string.nfc_error_not_able_to_read)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        listener.onError(R.string.nfc_error_not_able_to_read)
                    } finally {
                        formatable.close()
                    }
                } else {
                    listener.onError(R.string.nfc_error_not_readable)
                }
            }
        } catch (e: Exception) {
            // Any read failure is logged and reported to the listener.
            e.printStackTrace()
            listener.onError(R.string.nfc_error_not_able_to_read)
        }
    }

    /**
     * Returns true only when the write or format call returns without throwing. Not writable, too
     * large, no NDEF support or any exception gives false, and early returns still close the
     * connection through finally.
     */
    private fun writeTag(tag: Tag, deviceId: Long, readOnly: Boolean): Boolean {
        val drpUri = "https://deeplink.example?deviceId=${deviceId}&type=DeviceManagement"
        val msgUri = Uri.parse(drpUri)
        val nfcMessage = NdefMessage(NdefRecord.createUri(msgUri))
        val size = nfcMessage.toByteArray().size

        try {
            val ndef = Ndef.get(tag)

            if (ndef != null) {

                ndef.connect()
                try {
                    if (!ndef.isWritable) {
                        return false
                    }

                    // message does not fit on the tag
                    if (ndef.maxSize < size) {
                        return false
                    }

                    ndef.writeNdefMessage(nfcMessage)
                    // Locking needs both the caller's request and tag support; when unsupported,
                    // the tag stays writable and the result is still true.
                    if (ndef.canMakeReadOnly() && readOnly)
                        ndef.makeReadOnly()
                } finally {
                    ndef.close()
                }
            } else {
                val formatable = NdefFormatable.get(tag)

                if (formatable != null) {
                    try {
                        formatable.connect()
                        if (readOnly) {
                            formatable.formatReadOnly(nfcMessage)

                        } else {
                            formatable.format(nfcMessage)
                        }
                    } catch (e: IOException) {
                        return false
                    } finally {
                        formatable.close()
                    }
                } else {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    private fun getDeviceIdFromTag(tag: String?): Long? {
        val locale = Locale.ROOT

        val tagString = tag?.lowercase(locale) as String

        // Example: x?deviceId=42&type=DeviceManagement, lowercased, becomes
        // deviceid=42&type=devicemanagement, then deviceid=42&, then 42. Without the key,
        // replaceBefore keeps the whole text, so only a purely numeric text parses.
        val deviceIdString = tagString.replaceBefore("deviceid", "")
            .replaceAfter("&", "")
            .replace(" ", "")
            .removePrefix("deviceid=")
            .removeSuffix("&")


        return deviceIdString.toLongOrNull()
    }

    interface OnNFCReadListener {

        fun onError(@StringRes messageRes: Int)

        fun onSuccess(deviceId: Long)

    }

    interface OnNFCWriteListener {

        fun onError(@StringRes messageRes: Int)

        fun onSuccess()

    }
}
