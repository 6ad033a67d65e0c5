/*
 * Picks the deposit-flow screen for the store's current step. ScreenComposables reads the step
 * from the store's state holder, and renderState maps it to one composable. The checks run in
 * order and each returns after drawing, so only one screen renders. A step that matches none draws
 * nothing.
 */
package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.deposit.ui.DepositScreen
import app.state2.AppState
import app.payment.event.DepositState
import app.payment.event.DepositStep
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.store.BaseViewStore

@Composable
fun ScreenComposables(
    store: BaseViewStore<DepositState, in AppState> = koinViewModel(qualifier = named("deposit"))
) {
    // collectAsState recomposes on each new state, so the screen follows step changes.
    val state = store.stateHolder.collectAsState().value
    renderState(
        step = state.depositStep
    )
}

@Composable
fun renderState(step: DepositStep) {
    if (step == DepositStep.TypeSelection) {
        DepositTypeSelection()
        return
    }

    if (step == DepositStep.BrariBex) {
        AmountSelector()
        return
    }

    if (step == DepositStep.MethodSelection) {
        MethodSelectionScreen()
        return
    }

    if (step == DepositStep.DefaultPaymentStep) {
        CheckoutScreen()
        return
    }

    if (step == DepositStep.Success) {
        DepositSuccessScreen()
        return
    }

    if (step == DepositStep.Tutorial) {
        TutorialRoute()
        return
    }

    // Deposit is matched by type rather than equality, so any Deposit instance shows
    // DepositScreen.
    if (step is DepositStep.Deposit) {
        DepositScreen()
    }
}
