// Stand-in for an NFC tag held to the phone, and for the part of the phone's NFC service that talks
// to it (the binder behind Tag.getTagService(), which Robolectric lacks): an NDEF tag with its
// message kept in memory, so Ndef connect/read/write/make-read-only really change and read it.
// Hand intent(...) to the activity that enabled foreground dispatch, as Android would on a tap.
package stubs.nfc;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.Ndef;
import android.os.Bundle;

public class SimulatedNfcTag extends INfcTag.Stub {
    private static final int NDEF_TECH = 6; // TagTechnology.NDEF
    private static final int HANDLE = 1;
    private static final int ERROR_IO = -1;

    private final int capacity;
    private NdefMessage message;
    private boolean writable = true;

    public SimulatedNfcTag(int capacity) {
        this.capacity = capacity;
    }

    public synchronized NdefMessage getMessage() {
        return message;
    }

    public synchronized boolean isWritable() {
        return writable;
    }

    /** The Tag Android hands out for this tag as it is now (cookie 1: the tag is "up to date"). */
    public synchronized Tag tag() {
        Bundle extras = new Bundle();
        extras.putParcelable("ndefmsg", message);
        extras.putInt("ndefmaxlength", capacity);
        extras.putInt("ndefcardstate", writable ? Ndef.NDEF_MODE_READ_WRITE : Ndef.NDEF_MODE_READ_ONLY);
        extras.putInt("ndeftype", Ndef.TYPE_2);
        return new Tag(new byte[]{4, 1, 2, 3}, new int[]{NDEF_TECH}, new Bundle[]{extras}, HANDLE, 1L, this);
    }

    /** The intent of a tap: the tag, and the NDEF messages read from it (if any). */
    public synchronized Intent intent(String action) {
        Intent intent = new Intent(action).putExtra(NfcAdapter.EXTRA_TAG, tag());
        if (message != null) {
            intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
        }
        return intent;
    }

    @Override public int connect(int handle, int tech) { return handle == HANDLE && tech == NDEF_TECH ? 0 : ERROR_IO; }
    @Override public int reconnect(int handle) { return 0; }
    @Override public int[] getTechList(int handle) { return new int[]{NDEF_TECH}; }
    @Override public boolean isNdef(int handle) { return true; }
    @Override public boolean isPresent(int handle) { return true; }
    @Override public TransceiveResult transceive(int handle, byte[] data, boolean raw) { return null; }
    @Override public synchronized NdefMessage ndefRead(int handle) { return message; }

    @Override
    public synchronized int ndefWrite(int handle, NdefMessage msg) {
        if (!writable || msg.toByteArray().length > capacity) return ERROR_IO;
        message = msg;
        return 0;
    }

    @Override
    public synchronized int ndefMakeReadOnly(int handle) {
        writable = false;
        return 0;
    }

    @Override public synchronized boolean ndefIsWritable(int handle) { return writable; }
    @Override public int formatNdef(int handle, byte[] key) { return ERROR_IO; }
    @Override public Tag rediscover(int handle) { return tag(); }
    @Override public int setTimeout(int technology, int timeout) { return 0; }
    @Override public int getTimeout(int technology) { return 0; }
    @Override public void resetTimeouts() { }
    @Override public boolean canMakeReadOnly(int ndefType) { return true; }
    @Override public int getMaxTransceiveLength(int technology) { return 253; }
    @Override public boolean getExtendedLengthApdusSupported() { return false; }
    @Override public boolean isTagUpToDate(long cookie) { return true; }
}
