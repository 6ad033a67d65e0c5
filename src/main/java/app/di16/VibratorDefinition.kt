/*
 * Builds VibratorHaptics around the Vibrator system service from the Android application.
 */
package app.di16

import android.content.Context
import android.os.Vibrator
import haptics.Haptics.VibratorHaptics
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val VibratorDefinition: Definition<VibratorHaptics> = {
    val vibratorService: Vibrator = androidApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    VibratorHaptics(vibratorService)
}
