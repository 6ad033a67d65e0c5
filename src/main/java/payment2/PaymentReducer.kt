/*
 * Maps wallet actions onto store effects for the payment flow, and reads PaymentState only to
 * build an analytics event. Each handled action emits one of the singleton result functions, and
 * WalletError also emits a transfer event alongside it. Any other action yields NoEffect.
 */
package payment2

import analytics3.AnalyticsEvent
import androidx.biometric.n0_2
import app.bloc.Reducer
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.send.state.PaymentState
import app.send.state.SendAction
import app.store.middleware.StoreEffect
import app.transfer.InitialFlow
import currency.CurrencyFormatter
import effects.Effects
import wallet.model.Recipient

class PaymentReducer(
  private val currencyFormatter: CurrencyFormatter,
  private val logger: Logger2
) : Reducer<PaymentState> {
  override fun reduce(
    state: PaymentState,
    action: Any
  ): StoreEffect =
    when (action) {
      SendAction.WalletAction.RefreshWallet -> Effects.emit(IdleResultLambda)
      SendAction.WalletAction.OpenSend -> Effects.emit(ErrorResultLambda)
      SendAction.WalletAction.WalletLoaded -> {
        logger.logDebug(LogFormatter.format(LogTag.PaymentTag, "Payment flow completed"))
        Effects.emit(CompletedResultLambda)
      }
      SendAction.WalletAction.WalletError ->
        Effects.combine(
          Effects.emit(ProcessingResultLambda),
          Effects.emit {
            // The remaining balance is the selected token's whole-unit balance minus the selected
            // whole amount, as a plain string, so 10 minus 2.5 gives 7.5. If the token or its
            // balance is missing, it is empty.
            AnalyticsEvent.TransferSent(
              currency = state.selectedToken.value,
              amount = state.selectedAmount.amount.format(currencyFormatter),
              method =
                when {
                  // The order of checks matters: a FlowSelect start reports qr even when a
                  // recipient is set, and any other recipient kind reports an empty method.
                  state.initialFlow is InitialFlow.FlowSelect -> "qr"
                  state.selectedRecipient is Recipient.Contact -> "contact"
                  state.selectedRecipient is Recipient.Ens -> "ens"
                  state.selectedRecipient is Recipient.WalletAddress -> "address"
                  else -> ""
                },
              remainingBalance =
                state
                  .findToken(state.selectedToken)
                  ?.userBalance
                  ?.amount
                  ?.toWholeAmount()
                  ?.subtract(
                    state.selectedAmount.amount.toWholeAmount()
                  )?.toPlainString()
                ?: ""
            )
          }
        )
      else -> StoreEffect.NoEffect
    }
}
