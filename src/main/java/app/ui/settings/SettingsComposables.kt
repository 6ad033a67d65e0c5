package app.ui.settings

import androidx.biometric.r0_2
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.lanbetor.R

internal object SettingsComposables {

  /**
   * The second argument is the content description that accessibility services read.
   */
  val settingsContent: @Composable () -> Unit = {
    Image(
      r0_2.m(R.drawable.ic_settings_darker),
      "Settings",
    )
  }
}
