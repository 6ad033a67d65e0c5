/*
 * Selector function that returns the paymentState field of an AppState.
 */
package app.di12

import app.state2.AppState

object PaymentStateSelector : (AppState) -> Any? {

    override fun invoke(appState: AppState): Any? = appState.paymentState
}
