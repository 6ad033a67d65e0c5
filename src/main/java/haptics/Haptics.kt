/*
 * Defines a short and a long vibration pattern and a Vibrator-backed implementation that picks an
 * API by SDK level: predefined effects from Q, a waveform from O, and the older pattern call below
 * that.
 */
package haptics

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

interface Haptics {
    fun vibrateShortPattern()

    fun vibrateLongPattern()

    class VibratorHaptics(
        private val vibrator: Vibrator,
    ) : Haptics {
        override fun vibrateShortPattern() {
            when {
                // Branches are tested newest first, so Q devices never reach the waveform branch.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                    vibrator.vibrate(ShortVibrationEffect.create())
                // A single 90 ms segment at default amplitude (-1); a repeat index of -1 plays it
                // once.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    vibrator.vibrate(VibrationEffect.createWaveform(
                        longArrayOf(
                            90,
                        ),
                        intArrayOf(
                            -1,
                        ),
                        -1
                    ))

                else -> vibrator.vibrate(
                    longArrayOf(
                        0, 80
                    ), -1
                )
            }
        }

        // The older pattern arrays begin with an off time: 0 ms wait, 80 ms on, 60 ms off, 80 ms
        // on.
        override fun vibrateLongPattern() {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                    vibrator.vibrate(LongVibrationEffect.create())

                // Amplitude 0 makes the middle 60 ms a pause, giving 90 ms on, 60 ms off, 60 ms
                // on.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    vibrator.vibrate(VibrationEffect.createWaveform(
                        longArrayOf(
                            90, 60, 60
                        ),
                        intArrayOf(
                            -1, 0, -1
                        ),
                        -1
                    ))

                else -> vibrator.vibrate(
                    longArrayOf(0, 80, 60, 80), -1
                )
            }
        }
    }
}
