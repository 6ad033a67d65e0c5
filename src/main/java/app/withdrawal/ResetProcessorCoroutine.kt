package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.SelectedAmount
import effects.Effects
import app.store.middleware.StoreEffect

internal class ResetProcessorCoroutine(
    private val viewModel: PaymentFlowReducer,
) {
    /**
     * Resets the amount input only: the amount held in state goes back to its starting value.
     */
    suspend operator fun invoke(event: WalletEvent.ResetProcessor): StoreEffect.Action =
        Effects.action { WalletEvent.Input.InputUpdated(SelectedAmount.initial) }
}
