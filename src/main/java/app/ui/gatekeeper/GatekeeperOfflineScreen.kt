package app.ui.gatekeeper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.ui.components2.IconColors
import app.ui.compose2.ColorTokens
import app.ui.gate.LogoHeader
import com.lanbetor.R

/**
 * Shown when the gatekeeper data could not be loaded. It has no button: the gatekeeper runs its
 * check again by itself when connectivity changes.
 */
@Composable
fun GatekeeperOfflineScreen() {
    Box(
        modifier = Modifier
            .background(ColorTokens.screenBackground, RectangleShape)
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        LogoHeader(
            modifier = Modifier,
            iconColors = IconColors.Preset.primary,
            title = stringResource(R.string.Gatekeeper_Offline_Headline),
            subtitle = stringResource(R.string.Gatekeeper_Offline_Subtext),
        )
    }
}
