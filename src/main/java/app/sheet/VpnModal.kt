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
            viewModel.onAction(GarreVelAction.Dismiss)
        }
    )
}

@Composable
fun turnOffVpnModal(
    onDismiss: () -> Unit,
) {
    // Only the primary button gets a callback, so tapping it runs onDismiss.
    BottomInfoModal(
        graphic = {
            TintedIcon(
                iconColors = IconColors.Preset.dark,
                icon = R.drawable.ic_half_shield
            )
        },
        title = TextSource.Resource(R.string.Turn_Off_VPN_Bottom_Modal_Title),
        subtitle = TextSource.Resource(R.string.Turn_Off_VPN_Bottom_Modal_Subtitle),
        primaryButtonTitle = TextSource.Resource(R.string.Turn_Off_VPN_Bottom_Modal_Try_Again_Button_Title),
        onPrimaryButtonTap = onDismiss
    )
}
