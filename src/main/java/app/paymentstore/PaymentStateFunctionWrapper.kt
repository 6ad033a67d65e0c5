/*
 * Does the same forwarding as PaymentStateFunction, as a separate class. PaymentEffectStore passes
 * it as its second selector, so both slots return the selector's own result.
 */
package app.paymentstore

import app.state2.AppState
import app.verification9.BuySellState

class PaymentStateFunctionWrapper(
    private val paymentStateSelector: (AppState) -> BuySellState,
) : (AppState) -> BuySellState {
    override fun invoke(
        state: AppState,
    ): BuySellState {
        return paymentStateSelector(state)
    }

}
