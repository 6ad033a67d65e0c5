/*
 * Turns checkout-related inputs into follow-up events: the permission result tagged
 * deposit/checkout, JSON messages from the web view, and the checkout being shown. A web view
 * message is parsed into a DepositAction. Each of its four variants leads to navigation,
 * dismissal, a success event or no effect.
 */
package app.deposit

import androidx.biometric.n0_2
import app.bloc.Reducer
import app.logging2.Logger2
import app.logging2.LogTag
import app.payment.event.DepositState
import app.payment.event.PaymentEvent
import app.permissions2.PermissionAction
import app.store.middleware.StoreEffect
import deposit2.CloseActionParser
import deposit2.DepositAction
import effects.Effects
import org.json.JSONObject

public class DepositResponseReducer(
  private val logger: Logger2,
  private val depositJsonMapper: CloseActionParser,
) : Reducer<DepositState> {
  override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
    is PermissionAction.PermissionRequestResult -> {
      // Permission results with any other request tag are ignored here.
      if (action.requestTag == "deposit/checkout") {
        Effects.dispatch(CheckoutSupplier(action))
      } else {
        StoreEffect.NoEffect
      }
    }

    is PaymentEvent.OnWebViewEvent -> {
      // A malformed message that JSONObject rejects and an exception thrown by parse both land in
      // the catch. The catch logs the raw message and returns no effect rather than letting the
      // reducer throw.
      try {
        val json = JSONObject(action.message)
        when (val parsedActionData = depositJsonMapper.parse(json)) {
          DepositAction.ContactSupport -> Effects.dispatch(NavigationSupplier)
          DepositAction.Close -> Effects.dispatch(DismissedStateSupplier)
          is DepositAction.CloseAndShowSuccess -> Effects.dispatch(DepositResultSupplier(parsedActionData))
          DepositAction.Ignore -> StoreEffect.NoEffect
        }
      } catch (e: Exception) {
        logger.logVerbose(
          message = n0_2.m(
            LogTag.DepositTag.tag,
            "parsing error $e\nwith message: ${action.message}"
          )
        )
        StoreEffect.NoEffect
      }
    }

    // Showing the checkout dispatches the DepositCheckout screen value.
    PaymentEvent.CheckoutShown -> Effects.dispatch(ResetEffectSupplier)
    else -> StoreEffect.NoEffect
  }
}
