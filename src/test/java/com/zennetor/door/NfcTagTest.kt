/*
 * Writes an NFC tag for a Yale door from its details screen, using the activity the main screen
 * starts. Read-only mode is ticked first. Simulated tags are then delivered to that activity the
 * way foreground dispatch would deliver a tap. A tag that is already read-only produces an error
 * and the screen stays open. A writable tag gets the door's deep link and is locked, and the
 * activity finishes. ShadowTagConnect makes connects act as they do on Android, so Ndef reads and
 * writes see the tag as connected.
 */
package com.zennetor.door

import android.content.Intent
import android.nfc.NfcAdapter
import android.view.View
import com.zennetor.R
import com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.nfc.SimulatedNfcTag

/** Write an NFC tag for a door. */
@Config(shadows = [ShadowTagConnect::class])
class NfcTagTest : DoorTestBase() {

    @Test
    fun aTagIsWrittenWithTheDoorsLinkAndMadeReadOnlyWhenAsked() {
        signInUser()
        val door = addYale(addLocation(), "Back door", "yale-3")
        val main = openDoors()
        tap(openDetails(main, "Back door"), R.id.tv_write_nfc_tag)
        val writer = Robolectric.buildActivity(WriteNFCTagForDeviceActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        settle()
        press(writer.get().findViewById<View>(R.id.checkbox_read_only))

        // A tap reaches the activity that enabled foreground dispatch.
        val dispatch = shadowOf(shadowOf(NfcAdapter.getDefaultAdapter(app)).intent).savedIntent
        assertEquals(WriteNFCTagForDeviceActivity::class.java.name, dispatch.component!!.className)
        // Builds a TAG_DISCOVERED intent from the intent saved with foreground dispatch plus the
        // tag's extras, then hands it to the writer as a new intent.
        fun hold(tag: SimulatedNfcTag) {
            writer.newIntent(Intent(dispatch).putExtras(tag.intent(NfcAdapter.ACTION_TAG_DISCOVERED)))
            settle()
        }

        // A 256-byte tag that is made read-only before it is held. Writing to it fails with the
        // write error message, and the activity does not finish.
        val lockedTag = SimulatedNfcTag(256).apply { ndefMakeReadOnly(0) }
        hold(lockedTag)
        assertTrue(app.getString(R.string.nfc_message_write_error) in errors())
        assertFalse(writer.get().isFinishing)

        val tag = SimulatedNfcTag(256)
        hold(tag)
        assertTrue(writer.get().isFinishing)
        // The written record is a URI that carries the door's id and the DeviceManagement type,
        // and the tag is no longer writable afterwards.
        assertEquals("https://deeplink.example?deviceId=$door&type=DeviceManagement", tag.message.records[0].toUri().toString())
        assertFalse(tag.isWritable)
    }
}
