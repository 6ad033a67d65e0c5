package app.gatekeeper2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gatekeeper2.ScreenDecoration as ObservableUtils
import app.ui.components2.AppButton
import app.ui.components2.IconColors
import app.ui.compose2.ColorTokens
import app.ui.gate.LogoHeader
import com.lanbetor.R

/**
 * The gatekeeper's maintenance screen: the logo, the headline and the backend's [message] (or the
 * default text when it sent none). Outside production a button leads to the feedback screen, so
 * testers can still report what they see; in production the screen offers no way onward, like
 * the unsupported-country screen.
 */
@Composable
fun UnderMaintenanceScreen(
    message: String? = null,
    isProduction: Boolean,
    onConfirm: () -> Unit,
) {
    Box(
        modifier =
            ObservableUtils.decorateScreen(
                Modifier
                    .background(ColorTokens.screenBackground, RectangleShape)
                    .fillMaxSize(),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        LogoHeader(
            modifier = Modifier,
            iconColors = IconColors.Warning,
            title = stringResource(R.string.Gatekeeper_Under_Maintenance_Headline),
            subtitle = message ?: stringResource(R.string.Gatekeeper_Under_Maintenance_Subtext),
        )
        if (!isProduction) {
            Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(bottom = 24.dp)) {
                AppButton(
                    text = stringResource(R.string.Gatekeeper_Under_Maintenance_Button_Feedback),
                    onClick = onConfirm,
                )
            }
        }
    }
}
