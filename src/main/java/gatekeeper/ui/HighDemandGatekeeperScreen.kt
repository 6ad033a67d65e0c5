/*
 * Draws a static full-screen gate with a logo header whose title and subtitle come from string
 * resources. It takes no parameters and holds no state.
 */
package gatekeeper.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.ui.components2.IconColors
import app.ui.compose2.AppColors
import app.ui.gate.LogoHeader
import com.lanbetor.R
import app.ui.modifiers.screenPadding

@Composable
fun HighDemandGatekeeper() {
    // The background comes before fillMaxSize and screenPadding, so the colour fills the whole
    // screen while the padding only insets the header.
    Box(
        modifier = Modifier
            .background(AppColors.background, RectangleShape)
            .fillMaxSize()
            .screenPadding()
    ) {
        LogoHeader(
            iconColors = IconColors.Preset.primary,
            title = stringResource(R.string.High_Demand_Gatekeeper_Title),
            subtitle = stringResource(R.string.High_Demand_Gatekeeper_Subtitle),
        )
    }
}
