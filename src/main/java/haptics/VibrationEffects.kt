package haptics

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** The system's single click: the short confirmation buzz. */
@RequiresApi(Build.VERSION_CODES.Q)
object ShortVibrationEffect {
    fun create(): VibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
}

/** The system's double click: the refusal buzz (two pulses, like the pre-Q waveform). */
@RequiresApi(Build.VERSION_CODES.Q)
object LongVibrationEffect {
    fun create(): VibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK)
}
