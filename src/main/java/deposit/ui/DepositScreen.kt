/*
 * Renders the deposit flow by reading the current step from a store resolved through Koin under
 * the "deposit" qualifier and choosing the composable for that step. Deposit passes only the step
 * down, so DepositStepContent stays a plain function of DepositStep.
 */
package deposit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.state2.AppState
import app.store.BaseViewStore
import app.di14.DorbeFenLegalScreen
import app.checkout.AmountSelector
import app.checkout.MethodSelectionScreen
import app.payment.event.DepositState
import app.payment.event.DepositStep
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun Deposit(viewModel: BaseViewStore<DepositState, in AppState> = koinViewModel(qualifier = named("deposit"))) {
    // collectAsState subscribes to the store's state holder, and each new emission causes a
    // recomposition, so a step change swaps the screen shown.
    val state = viewModel.stateHolder.collectAsState().value
    DepositStepContent(step = state.depositStep)
}

@Composable
fun DepositStepContent(step: DepositStep) {
    // Steps not listed here are the type selection's and the checkout's (app.checkout.renderState).
    when (step) {
        DepositStep.Screen.Legal -> {
            DorbeFenLegalScreen()
        }
        DepositStep.Screen.AmountSelector -> {
            AmountSelector()
        }
        // Amount sits outside Screen but renders the same AmountSelector as Screen.AmountSelector.
        DepositStep.Amount -> AmountSelector()
        DepositStep.Screen.MethodSelection -> {
            MethodSelectionScreen()
        }
        DepositStep.Screen.MerchantSelection -> {
            MerchantSelection()
        }
        DepositStep.Screen.Merchant -> {
            MerchantScreen()
        }
        DepositStep.Screen.Show -> {
            ShowScreen()
        }
        DepositStep.Screen.DepositSteps -> {
            DepositStepsScreen()
        }
        DepositStep.Screen.Web -> {
            WebScreen()
        }
        else -> app.checkout.renderState(step)
    }
}
