package app.withdrawal

import effects.Effects
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import app.store.middleware.unwrap

internal class LoadCoverageCoroutine(
    private val viewModel: PaymentFlowReducer,
) : StoreEffect.Coroutine<Unit, WithdrawState> {

    /**
     * Forwards the unwrapped provider result unchanged as a single ProvidersLoaded action.
     */
    override suspend operator fun invoke(request: Unit): StoreEffect.Action =
        viewModel.loadWithdrawProviders.execute().unwrap().let { providers ->
            Effects.action { WalletEvent.ProvidersLoaded(providers) }
        }
}
