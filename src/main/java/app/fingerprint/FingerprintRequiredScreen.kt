package app.fingerprint

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.navigation4.SecuritySettingsIntent
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R

/**
 * The require-authentication screen of the screen map: the device has no screen lock, which the
 * wallet needs for its authentication prompts, so its one button opens the system security
 * settings.
 */
@Composable
fun FingerprintRequiredScreen() {
    val context = LocalContext.current
    BottomInfoModal(
        iconRes = R.drawable.ic_bottom_modal_error,
        title = TextSource.Resource(R.string.Require_Authentication_Screen_Title),
        description = TextSource.Resource(R.string.Require_Authentication_Screen_Subtitle),
        primaryButtonLabel = TextSource.Resource(R.string.Require_Authentication_Screen_Button),
        onPrimaryClick = { context.startActivity(SecuritySettingsIntent(context)) },
    )
}
