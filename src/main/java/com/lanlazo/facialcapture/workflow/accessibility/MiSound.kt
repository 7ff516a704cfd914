/*
 * Gives capture feedback by playing the system camera click sound and a short vibration. The sound
 * plays only when the notification stream volume is above zero. Each call creates its own
 * MediaPlayer, which releases itself when playback completes.
 */
package com.lanlazo.facialcapture.workflow.accessibility

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import kotlin.jvm.JvmStatic

object MiSound {
    private val cameraClickUri = Uri.parse("file:///system/media/audio/ui/camera_click.ogg")

    private fun getSystemVolume(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
    }

    private fun playAtVolume(volume: Int, mediaPlayer: MediaPlayer) {
        mediaPlayer.setVolume(volume.toFloat(), volume.toFloat())
        mediaPlayer.start()
    }

    private fun releasePlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.release()
    }

    @JvmStatic
    fun playCameraSound(context: Context) {
        val volume = getSystemVolume(context)
        // A muted notification stream (volume 0) skips creating a player at all.
        if (volume > 0) {
            val mediaPlayer = MediaPlayer.create(context, cameraClickUri)
            // MediaPlayer.create returns null when the file cannot be prepared, and then nothing
            // plays.
            mediaPlayer?.apply {
                // The listener is set before start, so the player is released once playback ends.
                setOnCompletionListener { releasePlayer(it) }
                playAtVolume(volume, this)
            }
        }
    }

    @JvmStatic
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            // Vibrates once for 300 ms at the device's default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
