/*
 * Shows a bottom modal asking the user to turn off a VPN, with a half-shield icon, a title, a
 * subtitle and a try-again button. showModal connects the modal to the recovery view model, while
 * turnOffVpnModal only draws it from string resources and the callback it is given.
 */
package app.sheet

import androidx.compose.runtime.Composable
import app.store.RecoveryViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.IconColors
import app.ui.components2.TextSource
import app.ui.components2.TintedIcon
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import garrevel.GarreVelAction

/**
 * The view model comes from Koin unless a caller passes one, and closing the modal sends
 * GarreVelAction.Dismiss to it.
 */
@Composable
fun showModal(
    viewModel: RecoveryViewModel = koinViewModel()
) {
    turnOffVpnModal(
        onDismiss = {
            viewModel.dispatch(GarreVelAction.Dismiss)
        }
    )
}

@Composable
fun turnOffVpnModal(
    onDismiss: () -> Unit,
) {
    // onDismiss is attached only to the primary try-again button, so this code sets no other path
    // that calls it.
    BottomInfoModal(
        iconComposable = {
            TintedIcon(
                colors = IconColors.Preset.dark,
                iconRes = R.drawable.ic_half_shield
            )
        },
        title = TextSource.TextResource(R.string.Turn_Off_VPN_Bottom_Modal_Title),
        description = TextSource.TextResource(R.string.Turn_Off_VPN_Bottom_Modal_Subtitle),
        primaryButtonLabel = TextSource.TextResource(R.string.Turn_Off_VPN_Bottom_Modal_Try_Again_Button_Title),
        onPrimaryClick = onDismiss
    )
}
