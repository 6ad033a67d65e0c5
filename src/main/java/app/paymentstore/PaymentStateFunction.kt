/*
 * Callable class that passes each AppState to the wrapped selector and returns the BuySellState
 * unchanged. PaymentEffectStore uses it as its first selector.
 */
package app.paymentstore

import app.state2.AppState
import app.verification9.BuySellState

class PaymentStateFunction(
    private val paymentStateSelector: (AppState) -> BuySellState,
) : (AppState) -> BuySellState {
    override fun invoke(state: AppState): BuySellState {
        return paymentStateSelector.invoke(state)
    }

}
