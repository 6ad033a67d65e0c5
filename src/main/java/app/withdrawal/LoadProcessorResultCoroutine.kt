/*
 * Loads the user's wallet through userWalletSource, unwraps it inside the given EffectScope, and
 * emits its tokens as a WalletEvent.WalletTokensLoaded action.
 */
package app.withdrawal

import effects.Effects
import app.offramp.WalletEvent
import app.store.middleware.StoreEffect
import app.store.middleware.EffectScope

internal class LoadProcessorResultCoroutine(
    private val viewModel: PaymentFlowReducer,
) {
    suspend operator fun invoke(scope: EffectScope): StoreEffect.Action = with(scope) {
        val tokens = viewModel.userWalletSource.execute().unwrap().tokens
        Effects.action { WalletEvent.WalletTokensLoaded(tokens) }
    }
}
