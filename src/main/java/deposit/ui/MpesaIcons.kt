package deposit.ui

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import com.lanbetor.R

/** The icon over the M-Pesa SIM toolkit modal: the M-Pesa logo on a green circle. */
internal val ButtonIcon: @Composable () -> Unit = {
    TintedIcon(IconColors.Secondary, R.drawable.ic_mpesa_logo)
}
