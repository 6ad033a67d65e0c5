package deposit.components

import androidx.compose.runtime.Composable
import app.di14.MerchantSelectionScreen
import app.di14.MerchantSelectionViewState
import app.payments.Merchant

/**
 * The deposit flow's merchant selection page: the merchant list screen of app.di14, with the
 * secondary action (change the amount) and close handed to their slots.
 */
@Composable
fun MerchantSelectionContent(
    state: MerchantSelectionViewState,
    onBackClick: () -> Unit,
    onItemClick: (Merchant) -> Unit,
    onSecondaryActionClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    MerchantSelectionScreen(
        state = state,
        onBackClicked = onBackClick,
        onMerchantClicked = onItemClick,
        onCloseClicked = onCloseClick,
        onChangeAmountClicked = onSecondaryActionClick,
    )
}
