package app.send

import effects.Effects
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.contacts2.BitcoinAddressValidator
import app.send.state.PaymentState
import app.send.state.SendAction
import app.store.middleware.StoreEffect
import app.transfer.TokenFlowState
import reducers.combineResults

/**
 * Handles send-flow actions itself; any other action goes to children via combineResults.
 */
class SendReducer(
    private val children: List<Reducer<in PaymentState>>,
    val isValidBitcoinAddress: BitcoinAddressValidator
) : Reducer<PaymentState> {

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun reduce(state: PaymentState, action: Any): StoreEffect {
        return when (action) {
            is TokenFlowState -> Effects.fromCoroutine {
                // Validation is a suspend call, so it runs in a coroutine effect rather than
                // inside reduce.
                SubmitAddressEffect(action, this)
                    .run(it)
            }
            is SendAction.LoadPaymentFlow -> Effects.combine(
                when {
                    // Empty address is checked before token symbol: an empty address with a symbol
                    // set still branches on permission.
                    action.selectedAddress.isEmpty() && action.permissionGranted ->
                        Effects.fromSupplier(ChangeStateSupplier)
                    action.selectedAddress.isEmpty() && !action.permissionGranted ->
                        Effects.fromSupplier(HeaderStateSupplier)
                    action.tokenSymbolValue.isNotBlank() ->
                        Effects.fromSupplier(ChainStateSupplier)
                    else -> Effects.fromSupplier(AmountStateSupplier)
                },
                Effects.fromSupplier(PayeeStateSupplier),
                Effects.fromSupplier(EmptyActionSupplier),
                Effects.fromSupplier(SendStateSupplier)
            )
            is SendAction.RetryClicked -> when (state.currentStep) {
                PaymentStep.INTRO -> validationEffects()
                PaymentStep.TOKEN_SELECT -> validationEffects()
                PaymentStep.ASSET_SELECT -> when {
                    state.startedFromIxtaDor -> validationEffects()
                    else -> Effects.fromSupplier(ReadyStateSupplier)
                }
                PaymentStep.AMOUNT_SELECT -> when {
                    state.startedFromBrariBex -> validationEffects()
                    else -> Effects.fromSupplier(KeyStateSupplier)
                }
                PaymentStep.FEE -> Effects.fromSupplier(FeeStateSupplier)
                PaymentStep.PREVIEW -> validationEffects()
            }
            is SendAction.BackClicked -> when (state.currentStep) {
                PaymentStep.INTRO -> Effects.fromSupplier(NameStateSupplier)
                PaymentStep.TOKEN_SELECT -> when {
                    state.selectedToken.isEmpty() ->
                        Effects.fromSupplier(AddressErrorSupplier)
                    else -> Effects.fromSupplier(MemoStateSupplier)
                }
                PaymentStep.ASSET_SELECT -> Effects.fromSupplier(NetworkStateSupplier)
                PaymentStep.AMOUNT_SELECT -> Effects.fromSupplier(FiatStateSupplier)
                PaymentStep.FEE -> Effects.fromSupplier(ConfirmStateSupplier)
                // PREVIEW is the only step where back re-runs validationEffects.
                PaymentStep.PREVIEW -> validationEffects()
            }
            // Matched by equality, not type, because ContactsSyncGranted is referenced as a value.
            SendAction.ContactsSyncGranted -> Effects.fromSupplier(
                DefaultStateSupplier
            )
            else -> combineResults(children, state, action)
        }
    }

    companion object {
        private object PendingEffectSupplier : () -> SendAction {

            override fun invoke() = SendAction.PermissionDenied
        }

        private object ReadyEffectSupplier : () -> NavigationAction {

            override fun invoke() = NavigationAction.GoToIntro
        }

        /**
         * Emits GoToIntro and PermissionDenied together; shared by retry and back branches.
         */
        private fun validationEffects(): StoreEffect.Composite {
            return Effects.combine(
                Effects.fromSupplier(ReadyEffectSupplier),
                Effects.fromSupplier(PendingEffectSupplier),
            )
        }
    }
}
