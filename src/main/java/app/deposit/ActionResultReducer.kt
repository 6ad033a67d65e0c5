/*
 * Maps a click on a transaction type card to the supplier dispatched next, consulting the
 * skip-amount feature flag only for two card kinds; any other action or card yields no effect.
 */
package app.deposit

import app.bloc.Reducer
import app.flags.FeatureFlag
import app.payment.event.DepositState
import app.payment.event.PaymentEvent
import app.store.middleware.StoreEffect
import app.config.GetUserConfigurationValue
import effects.Effects
import transactions.picker.CardId

public class ActionResultReducer(private val getUserConfigurationValue: GetUserConfigurationValue) : Reducer<DepositState> {
  override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
    is PaymentEvent.OnTransactionTypeClicked -> when (action.cardId) {
      CardId.Card, CardId.BankTransfer -> Effects.dispatch(DefaultStateLambda)
      CardId.Exchange -> Effects.dispatch(ProcessorStateDefaultLambda)
      CardId.Wallet -> Effects.dispatch(DefaultDataLambda)
      CardId.MpesaOrBankTransfer, CardId.Upi -> {
        // With DepositSkipAmountFlag on, Mpesa-or-bank-transfer and Upi go on without an amount
        // (FlowStateSupplier); otherwise DefaultStateSupplier goes on with one.
        if (getUserConfigurationValue.isEnabled(FeatureFlag.DepositSkipAmountFlag)) {
          Effects.dispatch(FlowStateSupplier)
        } else {
          Effects.dispatch(DefaultStateSupplier)
        }
      }
      else -> StoreEffect.NoEffect
    }

    else -> StoreEffect.NoEffect
  }
}
