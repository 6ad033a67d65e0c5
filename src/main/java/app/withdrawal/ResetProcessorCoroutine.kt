package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

internal class ResetProcessorCoroutine(
    private val viewModel: PaymentFlowReducer,
) : StoreEffect.Coroutine<WalletEvent.ResetProcessor, WithdrawState> {
    /**
     * Resets the amount input only; invoke returns no follow-up action.
     */
    override suspend operator fun invoke(event: WalletEvent.ResetProcessor) {
        viewModel.amountInputManager.reset()
    }
}
