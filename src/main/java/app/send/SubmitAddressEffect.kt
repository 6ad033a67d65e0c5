/*
 * Checks a selected address, then navigates to payment with the token symbol and address, choosing
 * the navigation by the flow that started it. A non-blank address is first passed to the reducer's
 * validator, and a true result stops there with GoToIdentity. A blank address skips the check
 * entirely.
 */
package app.send

import effects.Effects
import app.backup.flow.NavigationAction
import app.navigation4.Route
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.transfer.InitialFlow
import app.transfer.TokenFlowState

class SubmitAddressEffect(
    private val action: TokenFlowState,
    private val reducer: SendReducer
) {

    @SuppressWarnings("CyclomaticComplexMethod")
    suspend fun run(store: EffectScope): StoreEffect {
        // A blank address skips validation and navigates with that blank address as given.
        if (action.selectedAddress.isNotBlank()) {
            // The validator's result is unwrapped through the store scope into the Boolean tested
            // below.
            val errorAction = reducer
                .isValidBitcoinAddress.execute(action.selectedAddress)
                .run { store.unwrap(this) }

            if (errorAction) {
                return Effects.fromSupplier(EmptyEffectSupplier)
            }
        }

        return when (action.initialFlow) {
            InitialFlow.FlowStart -> Effects.fromSupplier {
                NavigationAction.GoToPayment(
                    action.tokenSymbol.value,
                    action.selectedAddress
                )
            }
            // Unlike FlowStart, this removes the QR scanner route from history before going to
            // payment.
            InitialFlow.FlowSelect -> Effects.fromSupplier {
                NavigationAction.NavigateAndClearPrevious(
                    previous = Route.QrCodeScanner.instance,
                    navigateTo = NavigationAction.GoToPayment(
                        action.tokenSymbol.value,
                        action.selectedAddress
                    )
                )
            }
        }
    }

    object EmptyEffectSupplier : () -> NavigationAction {

        override fun invoke() = NavigationAction.GoToIdentity
    }
}
