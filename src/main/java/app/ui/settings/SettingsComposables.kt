/*
 * Holds one shared composable lambda that draws the darker settings drawable as an Image described
 * as Settings.
 */
package app.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lanbetor.R

internal object SettingsComposables {

  val settingsContent: @Composable () -> Unit = {
    Image(
      painterResource(R.drawable.ic_settings_darker),
      "Settings",
    )
  }
}
