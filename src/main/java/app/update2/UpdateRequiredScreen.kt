/*
 * Renders a full-screen update-required gate with a warning-colored logo header, headline and
 * subtext, plus a bottom-anchored column holding an optional download button and the app version.
 * The caller decides whether the button shows and what a click does. By default it is hidden and
 * clicks do nothing. previewVersion reads the version from LegalAppVersionState and falls back to
 * a fixed string when none exists.
 */
package app.update2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.imePadding
import app.legal.LegalAppVersionState
import app.ui.components2.ButtonStyle
import app.ui.components2.IconColors
import app.ui.components2.SolidPrimaryButton
import app.ui.components2.VerticalSpacer as VSpacer
import app.ui.compose2.ColorTokens
import app.ui.gate.LogoHeader
import com.lanbetor.R

/**
 * Update-required content with the headline, an optional download button and the app version.
 *
 * @param showButton Whether the download button is shown
 * @param onButtonClick Callback when the download button is clicked
 */
@Composable
fun UpdateRequiredContent(showButton: Boolean = false, onButtonClick: () -> Unit = NoOpAction) {
  Box(
    modifier =
      Modifier.background(ColorTokens.Background)
        .fillMaxSize()
        .imePadding(),
  ) {
    LogoHeader(
      modifier = Modifier,
      iconColors = IconColors.Warning,
      title = stringResource(id = R.string.Gatekeeper_Time_To_Update_Headline),
      subtitle = stringResource(id = R.string.Gatekeeper_Time_To_Update_Subtext)
    )
    Column(
      modifier =
        Modifier.fillMaxWidth()
          .align(Alignment.BottomCenter),
    ) {
      // With the default false, the screen only informs and offers no action.
      if (showButton) {
        SolidPrimaryButton(
          style = ButtonStyle.Primary(),
          label = stringResource(id = R.string.Gatekeeper_Time_To_Update_Button_Download_On_App_Store),
          onClick = onButtonClick,
        )
      }
      // Spacers set the gaps above and below the version text.
      VSpacer(14)
      previewVersion()
      VSpacer(24)
    }
  }
}

@Composable
fun previewVersion() {
  val appLegalState = LegalAppVersionState.get()
  // Null when the package has no version name; ApiClient's default version name stands in.
  val versionName = appLegalState.versionName() ?: "2.2.0.14"
  // The version is prefixed with "v", so a version name of 3.1 is displayed as "v 3.1".
  Text(
    "v $versionName",
    modifier =
      Modifier
        .fillMaxWidth(),
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.body2.copy(color = ColorTokens.SecondaryText)
  )
}
