/*
 * Shows the pending-transaction bottom modal for a DorbeFen deposit. PendingTransaction takes its
 * view state from a store keyed by the modal's path and turns clicks into DepositEvents.
 * PendingTransactionModal only draws the title, subtitle, merchant contact row and button, and
 * forwards clicks to the callbacks it is given.
 */
package deposit.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation4.ModalPath
import app.payments.MerchantContactInfo
import app.store.LocalStateViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.ui.components2.VerticalSpacer
import com.lanbetor.R
import app.di14.MerchantContactItem
import deposit.dorbefen.DepositDorbeFenPendingTransactionViewState
import deposit.store.DepositEvent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun PendingTransaction(viewModel: LocalStateViewModel<DepositDorbeFenPendingTransactionViewState> = koinViewModel(qualifier = named(ModalPath.DorbeFenDepositPendingTransaction.INSTANCE.path))) {
    val state = viewModel.stateFlow.collectAsState().value
    // The phone number is read from the state captured in this composition. A new emission
    // recomposes and rebuilds the lambda with the fresh contact info.
    val onContactClick = { viewModel.dispatch(DepositEvent.MerchantEvent.OnPendingTransactionContactClicked(state.merchantContactInfo.phoneNumber)) }
    val onButtonClick = { viewModel.dispatch(DepositEvent.MerchantEvent.OnPendingTransactionButtonClicked) }
    PendingTransactionModal(state.merchantContactInfo, onContactClick, onButtonClick)
    // This runs once each time the modal enters composition, so the shown event fires on each
    // opening, not on each state change.
    LaunchedEffect(Unit) {
        viewModel.dispatch(DepositEvent.MerchantEvent.OnPendingTransactionShown)
    }
}

@Composable
fun PendingTransactionModal(contactInfo: MerchantContactInfo, onContactClick: () -> Unit, onButtonClick: () -> Unit) {
    BottomInfoModal(
        icon = { PendingTransactionIcon() },
        title = TextSource.Resource(R.string.MPesa_Deposit_Pending_Transaction_Modal_Title),
        subtitle = TextSource.Resource(R.string.MPesa_Deposit_Pending_Transaction_Modal_Subtitle),
        content = {
            VerticalSpacer(20)
            MerchantContactItem(
                Modifier.padding(horizontal = 24.dp),
                contactInfo.userName,
                contactInfo.isVerified,
                onContactClick
            )
        },
        buttonText = TextSource.Resource(R.string.MPesa_Deposit_Pending_Transaction_Modal_Button),
        onButtonClick = onButtonClick
    )
}
