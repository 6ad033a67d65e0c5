/*
 * Reducer that reacts only to an address-copy-info request, dispatching a RouteSupplier built from
 * the state's wallet address; every other action yields no effect.
 */
package app.deposit

import app.bloc.Reducer
import app.payment.event.DepositState
import app.payment.event.PaymentEvent
import app.store.middleware.StoreEffect
import effects.Effects

public class ActionReducer : Reducer<DepositState> {
  override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
    PaymentEvent.AddressCopyInfoRequested -> Effects.dispatch(RouteSupplier(state.walletAddress.value.value))
    else -> StoreEffect.NoEffect
  }
}
