/*
 * Wraps the app store in a BaseViewStore whose two identical lambdas select the payment state and
 * map it with RecipientsViewMapper, so the token page always follows the current payment state.
 */
package payment.token

import app.logging2.Logger2
import app.payment.state.IxtaDorState
import app.send.state.PaymentState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import kotlinx.coroutines.flow.StateFlow
import recipients.RecipientsViewMapper

/** The send flow's token selection screen: the payment state, as the page [RecipientsViewMapper] builds. */
class TokenSelectionViewModel(
    store: Store<AppState>,
    logger: Logger2,
    paymentStateSelector: (AppState) -> PaymentState,
    mapper: RecipientsViewMapper,
) : BaseViewStore<IxtaDorState, AppState>(
    store,
    logger,
    { mapper.toViewState(paymentStateSelector(it)) },
    { mapper.toViewState(paymentStateSelector(it)) },
) {
    // A read-only view of the base store's stateHolder, the mapped page as it changes.
    val ixtaDorState: StateFlow<IxtaDorState> get() = stateHolder
}
