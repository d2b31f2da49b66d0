/*
 * Robolectric tests that click MainActivity's buttons to step through a fixed list of sounds. They
 * check the sound button's label, enabled state and tint, and the enabled state of the back and
 * next buttons. A shadow create listener records every MediaPlayer the activity builds, so tests
 * can check which raw resource played and its player state. Main-looper time is advanced by hand
 * to check the three-second lock.
 */
package com.evritia.soundboard

import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * Runs before the controller property below, so the media info and listener are set before
     * setup builds the activity; each clip reports a 10000 ms duration.
     */
    init {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
    }
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity = controller.setup().get()
    private val sound: Button = activity.findViewById(R.id.soundButton)
    private val back: View = activity.findViewById(R.id.backButton)
    private val next: View = activity.findViewById(R.id.nextButton)

    private fun tap(view: View) = shadowOf(view).checkedPerformClick()
    /**
     * checkedPerformClick throws RuntimeException when the view cannot be clicked, so this asserts
     * that a disabled button rejects the tap.
     */
    private fun refused(view: View) = assertThrows(RuntimeException::class.java) { tap(view) }
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    private fun assertSound(label: String, enabled: Boolean) {
        assertEquals(label, sound.text)
        assertEquals(enabled, sound.isEnabled)
        val colour = if (enabled) R.color.button_enabled else R.color.button_disabled
        assertEquals(activity.getColor(colour), sound.backgroundTintList!!.defaultColor)
    }

    @Test
    fun startsOnFirstSoundInAppTheme() {
        val background = TypedValue()
        activity.theme.resolveAttribute(android.R.attr.windowBackground, background, true)
        assertEquals(R.color.background, background.resourceId)
        assertSound("Short cry", true)
        assertFalse(back.isEnabled)
        assertTrue(next.isEnabled)
    }

    @Test
    fun playsEachSoundThenLocksForThreeSeconds() {
        // Each pair is the resource expected to play and the label shown afterwards, e.g. tapping
        // on "Short cry" plays shortcry and moves on to "Long cry".
        for ((raw, label) in listOf(R.raw.shortcry to "Long cry", R.raw.longcry to "Laser", R.raw.laser to "Done")) {
            tap(sound)
            assertEquals(raw, players.last().sourceResId)
            assertEquals(State.STARTED, players.last().state)
            assertSound(label, false)
            refused(sound)
            // 2999 ms still leaves the button locked, and one more millisecond reaches the 3000 ms
            // unlock; after "Done" it stays disabled.
            idle(2999)
            assertFalse(sound.isEnabled)
            idle(1)
        }
        // Earlier players end once the next sound starts, while the last is still started because
        // 3000 ms of idling is less than its 10000 ms duration.
        assertEquals(listOf(State.END, State.END, State.STARTED), players.map { it.state })
        assertSound("Done", false)
    }

    @Test
    fun nextSkipsWithoutPlayingUpToDone() {
        for (label in listOf("Long cry", "Laser")) {
            tap(next)
            assertSound(label, true)
        }
        tap(next)
        assertSound("Done", false)
        assertFalse(next.isEnabled)
        refused(next)
        assertTrue(players.isEmpty())
    }

    @Test
    fun backStopsAtFirstSound() {
        refused(back)
        tap(next)
        tap(back)
        assertSound("Short cry", true)
        assertFalse(back.isEnabled)
    }

    @Test
    fun closingCancelsUnlockAndReleasesPlayer() {
        tap(sound)
        // Tears the activity down inside the lock window, so the pending unlock must never fire
        // and the one player must be released.
        controller.pause().stop().destroy()
        idle(3000)
        assertFalse(sound.isEnabled)
        assertEquals(State.END, players.single().state)
    }
}
