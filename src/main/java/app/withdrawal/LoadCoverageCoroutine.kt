/*
 * Fetches the providers through the reducer's withdrawInfoUseCase and emits them in a
 * WalletEvent.ProvidersLoaded action. The unwrap call runs within the EffectScope that the caller
 * passes in.
 */
package app.withdrawal

import effects.Effects
import app.offramp.WalletEvent
import app.store.middleware.StoreEffect
import app.store.middleware.EffectScope

internal class LoadCoverageCoroutine(
    private val viewModel: PaymentFlowReducer,
) {

    suspend operator fun invoke(scope: EffectScope): StoreEffect.Action = with(scope) {
        viewModel.withdrawInfoUseCase.execute().unwrap().let { providers ->
            Effects.action { WalletEvent.ProvidersLoaded(providers) }
        }
    }
}
