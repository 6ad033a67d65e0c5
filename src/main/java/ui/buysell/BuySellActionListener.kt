package ui.buysell

import androidx.compose.runtime.DisposableEffectResult
import app.paymentstore.PaymentEffectCoroutine
import app.paymentstore.PaymentEffectStore
import app.verification9.BuySellAction
import kotlinx.coroutines.launch

// Sends the Previous action when the buy/sell screen leaves composition.
class BuySellActionListener(private val viewModel: PaymentEffectStore) : DisposableEffectResult {
    override fun dispose() {
        // Launched in globalScope, so the action still runs after the composition that started it
        // is gone.
        viewModel.globalScope.launch { PaymentEffectCoroutine(viewModel, BuySellAction.Previous) }
    }
}
