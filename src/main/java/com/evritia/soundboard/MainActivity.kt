/*
 * Plays a fixed list of sounds one at a time. Tapping the sound button plays the current entry,
 * moves to the next one and locks the button for three seconds. The back and next buttons change
 * the current entry without playing it. Every handler changes position or isLocked and then calls
 * updateUi, which sets each button's state from those two fields.
 */
package com.evritia.soundboard

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

// Delay before the sound button becomes tappable again after playing.
private const val BUTTON_LOCK_MILLIS = 3000L

class MainActivity : AppCompatActivity() {

    private val sounds: List<Sound> = listOf(
        Sound(R.string.short_cry, R.raw.shortcry),
        Sound(R.string.long_cry, R.raw.longcry),
        Sound(R.string.laser, R.raw.laser)
    )

    private lateinit var soundButton: Button
    private lateinit var backButton: ImageButton
    private lateinit var nextButton: ImageButton

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Index of the current sound, from 0 to sounds.size. Equal to sounds.size once past the last
     * sound, which shows the done label.
     */
    private var position = 0
    private var isLocked = false
    private val lockHandler = Handler(Looper.getMainLooper())
    /**
     * Posted through the main-looper handler, so it clears the lock and updates views on the UI
     * thread.
     */
    private val unlockRunnable = Runnable {
        isLocked = false
        updateUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Install the splash screen before super.onCreate() and setContentView().
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        soundButton = findViewById(R.id.soundButton)
        backButton = findViewById(R.id.backButton)
        nextButton = findViewById(R.id.nextButton)

        soundButton.setOnClickListener {
            playSound(sounds[position].rawResId)
            // With three sounds, tapping at position 2 plays laser and moves to 3, which updateUi
            // shows as done.
            position++
            isLocked = true
            updateUi()
            // Cancelling any pending unlock first means only one is ever queued, timed from the
            // latest tap.
            lockHandler.removeCallbacks(unlockRunnable)
            lockHandler.postDelayed(unlockRunnable, BUTTON_LOCK_MILLIS)
        }

        backButton.setOnClickListener {
            position = (position - 1).coerceAtLeast(0)
            updateUi()
        }

        nextButton.setOnClickListener {
            // Capped at sounds.size so next can reach the done state but never go past it.
            position = (position + 1).coerceAtMost(sounds.size)
            updateUi()
        }

        updateUi()
    }

    private fun playSound(rawResId: Int) {
        // Frees the previous player before the new one replaces it.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, rawResId).apply {
            start()
        }
    }

    private fun updateUi() {
        val isDone = position >= sounds.size
        // Either done or locked disables the sound button, but only done changes its label.
        val isEnabled = !isDone && !isLocked
        soundButton.isEnabled = isEnabled
        soundButton.text = if (isDone) {
            getString(R.string.done)
        } else {
            getString(sounds[position].nameResId)
        }
        soundButton.backgroundTintList = ContextCompat.getColorStateList(
            this,
            if (isEnabled) R.color.button_enabled else R.color.button_disabled
        )

        backButton.isEnabled = position > 0
        backButton.alpha = if (backButton.isEnabled) 1f else 0.3f

        nextButton.isEnabled = position < sounds.size
        nextButton.alpha = if (nextButton.isEnabled) 1f else 0.3f
    }

    override fun onDestroy() {
        // Dropping the pending unlock keeps it from calling updateUi after the activity is
        // destroyed.
        lockHandler.removeCallbacks(unlockRunnable)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
