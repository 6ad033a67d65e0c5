/*
 * Shows the deposit merchant list and turns each user action into a DepositEvent dispatched to the
 * store resolved under the "deposit/merchant-selection" qualifier. The content composable receives
 * only the state and the callbacks.
 */
package deposit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.payments.Merchant
import deposit.components.MerchantSelectionContent
import deposit.presentation.OtherMappedStore
import deposit.store.DepositEvent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun MerchantSelection(viewModel: OtherMappedStore = koinViewModel(qualifier = named("deposit/merchant-selection"))) {
    val state = viewModel.merchantState.collectAsState().value
    val onBackClick = { viewModel.dispatch(DepositEvent.OnBackClicked) }
    val onItemClick = { merchant: Merchant -> viewModel.dispatch(DepositEvent.MerchantEvent.OnMerchantSelected(merchant)) }
    val onSecondaryActionClick = { viewModel.dispatch(DepositEvent.OnSecondaryActionClicked) }
    // Closing dispatches the same event as going back, so the store cannot tell the two actions
    // apart.
    val onCloseClick = { viewModel.dispatch(DepositEvent.OnBackClicked) }
    MerchantSelectionContent(state, onBackClick, onItemClick, onSecondaryActionClick, onCloseClick)
    // Keyed on Unit, this effect runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(DepositEvent.MerchantEvent.OnMerchantSelectionShown)
    }
}
