/*
 * Builds the deposit checkout view state directly from the selected DepositState; the formatter is
 * used only for its string resolver, to fetch the title.
 */
package app.deposit2

import app.state2.AppState
import com.lanbetor.R
import deposit2.DepositSummaryFormatter
import deposit4.DepositCheckoutViewState
import app.logging2.Logger2
import app.payment.event.DepositState
import app.store.BaseViewStore
import app.store.Store

class DepositTitleStore(
    mapper: DepositSummaryFormatter,
    store: Store<AppState>,
    logger: Logger2,
    selector: (AppState) -> DepositState
) : BaseViewStore<DepositCheckoutViewState, AppState>(
    store,
    logger,
    {
        /**
         * The title is resolved from the string resource on each evaluation, while url and
         * cameraPermission pass through from DepositState unchanged.
         */
        val state = selector.invoke(it)
        DepositCheckoutViewState(
            title = mapper.stringResolver.getString(R.string.Deposit_Checkout_Navigation_Title),
            url = state.depositUrl,
            cameraPermission = state.cameraPermission
        )
    },
    {
        // Duplicate of the first lambda, field for field.
        val state = selector.invoke(it)
        DepositCheckoutViewState(
            title = mapper.stringResolver.getString(R.string.Deposit_Checkout_Navigation_Title),
            url = state.depositUrl,
            cameraPermission = state.cameraPermission
        )
    }
)
