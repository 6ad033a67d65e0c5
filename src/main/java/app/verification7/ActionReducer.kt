/*
 * Maps an incoming action of any type to a store effect for the World ID verification flow by its
 * runtime type. Recognized actions dispatch one or more event suppliers, and anything else yields
 * NoEffect.
 */
package app.verification7

import app.bloc.ReducerOf as Reducer
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.ui.state2.StartNativeWorldIdVerification
import app.ui.state2.StartWalletConnectVerification
import app.ui.state2.VerificationState
import effects.combineEffects
import effects.dispatchAction
import verification.VerificationWorldIdState

class ActionReducer : Reducer<VerificationWorldIdState, Any> {
    override fun reduce(
        state: VerificationWorldIdState,
        action: Any
    ): StoreEffect {
        // A native start bundles three dispatches into one effect: a proof message, a reset of the
        // view to the empty external-app state, and a metadata download for the action's
        // worldIdUrl.
        return when (action) {
            is VerificationState -> dispatchAction(MessageStateProvider)
            is StartWalletConnectVerification -> dispatchAction(WalletValueStateFactory(action))
            is StartNativeWorldIdVerification -> combineEffects(
                dispatchAction(ProofMessageStateProvider),
                dispatchAction(DefaultStateSupplier),
                dispatchAction(TransactionResultStateSupplier(action))
            )
            else -> NoEffect
        }
    }
}
