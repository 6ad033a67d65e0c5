/*
 * Turns payment-flow actions into store effects, mostly by picking a stateless supplier object
 * whose single action, navigation or screen is emitted through Effects.fromSupplier. A
 * TokenFlowState is handed to a coroutine that runs SubmitAddressEffect, which reads this
 * reducer's address validator. Retry and back are decided by the current payment step, plus a
 * state flag or the selected token at some steps. Any action not matched here falls through to the
 * child reducers and is combined from their results.
 */
package app.send

import effects.Effects
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.contacts2.BitcoinAddressValidator
import app.send.state.PaymentState
import app.send.state.PaymentStep
import app.send.state.SendAction
import app.store.middleware.StoreEffect
import app.transfer.TokenFlowState
import reducers.combineResults

/**
 * Children see only the actions this reducer does not match. isValidBitcoinAddress is public
 * because SubmitAddressEffect reaches it through the reducer reference.
 */
class SendReducer(
    private val children: List<Reducer<in PaymentState>>,
    val isValidBitcoinAddress: BitcoinAddressValidator
) : Reducer<PaymentState> {

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun reduce(state: PaymentState, action: Any): StoreEffect {
        // The else branch is the only way an action reaches children, so adding a case here stops
        // that action from being forwarded to them.
        return when (action) {
            is TokenFlowState -> Effects.fromCoroutine {
                SubmitAddressEffect(action, this@SendReducer)
                    .run(this)
            }
            is SendAction.LoadPaymentFlow -> Effects.combine(
                when {
                    // Branch order matters because an empty address wins over the token symbol.
                    // For example, an empty address with permission granted yields ContinueClicked
                    // even when a symbol is set.
                    action.selectedAddress.isEmpty() && action.permissionGranted ->
                        Effects.fromSupplier(ChangeStateSupplier)
                    action.selectedAddress.isEmpty() && !action.permissionGranted ->
                        Effects.fromSupplier(HeaderStateSupplier)
                    // This branch is reached only with a non-empty address. A blank symbol falls
                    // through to the else branch and ScanQrCodeClicked.
                    action.tokenSymbolValue.isNotBlank() ->
                        Effects.fromSupplier(ChainStateSupplier)
                    else -> Effects.fromSupplier(AmountStateSupplier)
                },
                Effects.fromSupplier(PayeeStateSupplier),
                Effects.fromSupplier(EmptyActionSupplier),
                Effects.fromSupplier(SendStateSupplier)
            )
            is SendAction.RetryClicked -> when (state.currentStep) {
                // This when has no else, so a new PaymentStep value must be handled here before
                // the code compiles. The same holds for the BackClicked when below.
                PaymentStep.CONTACTS_PERMISSION -> validationEffects()
                PaymentStep.RECIPIENT_SELECTION -> validationEffects()
                // The flag chooses between restarting through validationEffects and emitting
                // ContinueClicked. AMOUNT_SELECTION below follows the same pattern, using
                // startedFromBrariBex and ScanQrCodeClicked.
                PaymentStep.TOKEN_SELECTION -> when {
                    state.startedFromIxtaDor -> validationEffects()
                    else -> Effects.fromSupplier(ReadyStateSupplier)
                }
                PaymentStep.AMOUNT_SELECTION -> when {
                    state.startedFromBrariBex -> validationEffects()
                    else -> Effects.fromSupplier(KeyStateSupplier)
                }
                PaymentStep.PAYMENT_CONFIRM -> Effects.fromSupplier(FeeStateSupplier)
                PaymentStep.PAYMENT_SUCCESS -> validationEffects()
            }
            is SendAction.BackClicked -> when (state.currentStep) {
                PaymentStep.CONTACTS_PERMISSION -> Effects.fromSupplier(NameStateSupplier)
                PaymentStep.RECIPIENT_SELECTION -> when {
                    state.selectedToken.value.isEmpty() ->
                        Effects.fromSupplier(AddressErrorSupplier)
                    else -> Effects.fromSupplier(MemoStateSupplier)
                }
                PaymentStep.TOKEN_SELECTION -> Effects.fromSupplier(NetworkStateSupplier)
                PaymentStep.AMOUNT_SELECTION -> Effects.fromSupplier(FiatStateSupplier)
                PaymentStep.PAYMENT_CONFIRM -> Effects.fromSupplier(ConfirmStateSupplier)
                // PAYMENT_SUCCESS is the only step where back re-runs validationEffects.
                PaymentStep.PAYMENT_SUCCESS -> validationEffects()
            }
            SendAction.ContactsSyncGranted -> Effects.fromSupplier(
                DefaultStateSupplier
            )
            else -> children.combineResults(state, action)
        }
    }

    /**
     * These private suppliers are reachable only through validationEffects.
     */
    companion object {
        private object PendingEffectSupplier : () -> SendAction {

            override fun invoke() = SendAction.PermissionDenied
        }

        private object ReadyEffectSupplier : () -> NavigationAction {

            override fun invoke() = NavigationAction.GoToIntro
        }

        /**
         * Combines GoToIntro with PermissionDenied into one effect. Several retry cases and back
         * at PAYMENT_SUCCESS share it.
         */
        private fun validationEffects(): StoreEffect {
            return Effects.combine(
                Effects.fromSupplier(ReadyEffectSupplier),
                Effects.fromSupplier(PendingEffectSupplier),
            )
        }
    }
}
