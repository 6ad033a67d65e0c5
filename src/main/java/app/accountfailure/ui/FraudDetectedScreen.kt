package app.accountfailure.ui

import androidx.compose.runtime.Composable
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R

/**
 * The fraud-detected screen of the screen map (Route.FraudDetected), which a sign-up refused by the
 * fraud check opens (NavigationAction.UserBlocked): the account cannot be made on this device.
 */
@Composable
fun FraudDetectedScreen() {
    BottomInfoModal(
        iconRes = R.drawable.ic_bottom_modal_error,
        title = TextSource.TextResource(R.string.Fraud_Detected_Screen_Title),
        description = TextSource.TextResource(R.string.Fraud_Detected_Screen_Subtitle),
    )
}
