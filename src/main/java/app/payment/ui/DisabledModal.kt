/*
 * Shows a dismissible bottom info modal with the P2P-disabled title and subtitle and the shared
 * logo graphic. The screen variant gets its view model from Koin and dispatches
 * SendAction.ContactsSyncGranted when the modal is dismissed.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import app.send.state.SendAction
import app.store.RecoveryViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun showDisabledModal(onDismiss: () -> Unit) {
    BottomInfoModal(
        titleResource = TextSource.TextResource(R.string.P2P_Disabled_Bottom_Modal_Title),
        subtitle = TextSource.TextResource(R.string.P2P_Disabled_Bottom_Modal_Subtitle),
        graphic = LogoComposables.logoContent,
        isDismissible = true,
        onDismiss = onDismiss
    )
}

@Composable
fun showDisabledModalScreen(viewModel: RecoveryViewModel = koinViewModel()) {
    showDisabledModal {
        viewModel.dispatch(SendAction.ContactsSyncGranted)
    }
}
