/*
 * Shows the buy/sell flow from the "buy-sell" PaymentEffectStore's state and renders one screen
 * per step. It sets the status bar colours, turns a back press into Dismiss, and sends Previous
 * through BuySellActionListener when the flow leaves composition.
 */
package ui.buysell

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import app.paymentstore.PaymentEffectStore
import app.ui.compose2.ColorTokens
import app.ui.components2.reportColorState as ProvideStatusBarIconColorsEffect
import app.verification9.BuySellAction
import app.verification9.BuySellState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.ui.components.BuySellScreen as FirstStepScreen
import app.buysell.ui.BuySellConfirmation as MiddleStepScreen
import app.buysell.BuySellBrariBex as SecondStepScreen
import app.buysell2.BuySellLowBalanceScreen as SixthStepScreen

@Composable
fun BuySellScreen(
    viewModel: PaymentEffectStore = koinViewModel(qualifier = named("buy-sell"))
) {
    // The screen recomposes whenever stateHolder emits a new state, which may change the step
    // shown.
    val state by viewModel.stateHolder.collectAsState()

    ProvideStatusBarIconColorsEffect(
        color = ColorTokens.statusBar,
        darkIcons = true
    )

    // The steps draw on the screen's background (the window's is dark).
    androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.fillMaxSize().background(ColorTokens.screenBackground)) { StepContent(state.currentStep) }
    // Back presses dispatch Dismiss to the store and do not pop navigation directly.
    BackHandler { viewModel.dispatch(BuySellAction.Dismiss) }
    // Keyed on Unit, the effect starts once when the screen enters composition. Its dispose runs
    // only when the screen leaves, not on recomposition.
    DisposableEffect(Unit) { BuySellActionListener(viewModel) }
}

/**
 * The choice depends on enum order, so reordering BuySellState.Step changes which screen shows.
 * For example, ordinal 3 renders MiddleStepScreen, and ordinal 6 or higher renders nothing.
 */
@Composable
fun StepContent(currentStep: BuySellState.Step) {
    // Steps are dispatched by their position in BuySellState.Step; positions 2 to 4 share one screen.
    when (currentStep.ordinal) {
        0 -> FirstStepScreen()
        1 -> SecondStepScreen()
        2, 3, 4 -> MiddleStepScreen()
        5 -> SixthStepScreen()
        else -> {}
    }
}
