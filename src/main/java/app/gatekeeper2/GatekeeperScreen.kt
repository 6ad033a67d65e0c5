/*
 * Draws a full-size, top-start aligned screen on the screen background color, holding one logo
 * header whose title is the not-supported-country headline string.
 */
package app.gatekeeper2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.ui.gate.LogoHeader
import app.gatekeeper2.ScreenDecoration as ObservableUtils
import com.lanbetor.R
import app.ui.compose2.ColorTokens
import app.ui.components2.IconColors

@Composable
fun NotSupportedCountryScreen() {
    // The background and fillMaxSize chain is built first and handed to
    // ScreenDecoration.decorateScreen, imported here as ObservableUtils, and whatever it returns
    // becomes the Box modifier.
    Box(
        modifier =
            ObservableUtils.decorateScreen(
                Modifier
                    .background(ColorTokens.screenBackground, RectangleShape)
                    .fillMaxSize(),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is read with stringResource during composition, so it follows the current
            // resource configuration.
            LogoHeader(
                modifier = Modifier,
                iconColors = IconColors.Preset.primary,
                title = stringResource(R.string.Gatekeeper_Not_supported_country_Headline),
            )
        }
    }
}
