/*
 * Stateless selector that returns the paymentState field of the given AppState, typed as Any?.
 */
package app.di12

import app.state2.AppState

public object PaymentStateGetter : Function1<AppState, Any?> {
    override fun invoke(appState: AppState): Any? {
        return appState.paymentState
    }
}
