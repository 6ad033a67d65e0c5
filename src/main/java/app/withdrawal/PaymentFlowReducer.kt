package app.withdrawal

import app.bloc.Reducer
import app.config.GetUserConfigurationValue
import app.dorbefen.GetDorbeFenProcessor
import app.logging2.Logger2
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import app.wallet2.WithdrawInfoUseCase
import app.wallet4.UserWalletSource
import common.StringHolder
import effects.Effects
import transactions.picker.CardId

/**
 * Loads what the withdraw flow starts from (the fiat processor, the wallet's tokens and the
 * withdraw providers), resets the typed amount, and opens the processor's legal page before a
 * mobile-money or bank withdrawal.
 */
class PaymentFlowReducer(
    val userWalletSource: UserWalletSource,
    val withdrawInfoUseCase: WithdrawInfoUseCase,
    val getUserConfigurationValue: GetUserConfigurationValue,
    val strings: StringHolder,
    val getDorbeFenProcessorUseCase: GetDorbeFenProcessor,
    val logger: Logger2,
) : Reducer<WithdrawState> {

    override fun reduce(state: WithdrawState, action: Any): StoreEffect =
        when (action) {
            WalletEvent.Started -> Effects.combine(
                Effects.launch { LoadProcessorCoroutine(this@PaymentFlowReducer)() },
                Effects.launch { LoadProcessorResultCoroutine(this@PaymentFlowReducer)(this) },
                Effects.launch { LoadCoverageCoroutine(this@PaymentFlowReducer)(this) },
            )

            WalletEvent.Provider2.ProviderReload ->
                Effects.launch { LoadCoverageCoroutine(this@PaymentFlowReducer)(this) }

            WalletEvent.ResetProcessor ->
                Effects.launch { ResetProcessorCoroutine(this@PaymentFlowReducer)(WalletEvent.ResetProcessor) }

            is WalletEvent.OnTransactionTypeClicked ->
                if (action.cardId == CardId.MpesaOrBankTransfer) {
                    // The processor's terms come first; the legal page reports back through its
                    // callback.
                    Effects.action(LegalPageStateLambda(this, state))
                } else {
                    StoreEffect.NoEffect
                }

            else -> StoreEffect.NoEffect
        }
}
