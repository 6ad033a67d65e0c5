package app.withdrawal

import effects.Effects
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import app.store.middleware.unwrap

internal class LoadProcessorResultCoroutine(
    private val viewModel: PaymentFlowReducer,
) : StoreEffect.Coroutine<Unit, WithdrawState> {
    override suspend operator fun invoke(request: Unit): StoreEffect.Action {
        // Only the tokens field of the unwrapped result is forwarded to TokensLoaded.
        val tokens = viewModel.loadOptimismWalletTokens.execute().unwrap().tokens
        return Effects.action { WalletEvent.WalletTokensLoaded(tokens) }
    }
}
