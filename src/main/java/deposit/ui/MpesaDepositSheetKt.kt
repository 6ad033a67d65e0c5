/*
 * Shows the M-Pesa deposit steps bottom modal with fixed title, subtitle and SIM toolkit button
 * texts. The content entry point gets a store from Koin and wires the button to dispatch a
 * SIM-toolkit-clicked merchant event.
 */
package deposit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanbetor.R
import deposit.presentation.MappedStore
import app.payment.event.PaymentEvent.MerchantEvent
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import org.koin.androidx.compose.koinViewModel

@Composable
fun content(store: MappedStore = koinViewModel()) {
    // Remembered per store, so recompositions reuse the same click lambda.
    val onClick = remember(store) { { store.dispatch(MerchantEvent.SimToolkitClicked) } }
    modal(onClick)
}

@Composable
fun modal(function: () -> Unit = NoOpAction) {
    BottomInfoModal(
        icon = ButtonIcon,
        title = TextSource.TextResource(R.string.MPesa_Deposit_Steps_Bottom_Modal_Title),
        subtitle = TextSource.TextResource(R.string.MPesa_Deposit_Steps_Bottom_Modal_Subtitle),
        buttonText = TextSource.TextResource(R.string.MPesa_Deposit_Steps_Bottom_Modal_Button_SIM_Toolkit_Title),
        onButtonClick = function,
    )
}

/** The icon over the M-Pesa SIM toolkit modal: the M-Pesa logo on a green circle. */
private val ButtonIcon: @Composable () -> Unit = {
    TintedIcon(IconColors.Secondary, R.drawable.ic_mpesa_logo)
}
