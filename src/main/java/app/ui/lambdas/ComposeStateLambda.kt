/*
 * Captures the scan error state, the modifier, the event callback and two flag words for
 * WalletScreens.showDollarCard, then calls it again with the given Composer.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.viewstate.ScanErrorState

internal class ComposeStateLambda(
    val viewModel: ScanErrorState,
    val state: Modifier,
    val onEvent: () -> Unit,
    val flags: Int,
    val flags2: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored; the stored flags are reused.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Restarts the composable with the force bit set
        WalletScreens.showDollarCard(viewModel, state, onEvent, composer, flags or 1, flags2)
    }
}
