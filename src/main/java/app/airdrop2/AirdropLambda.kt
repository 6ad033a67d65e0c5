/*
 * Composable wrapper that passes its stored dismiss callback and view state, in that order, to
 * StatusIndicator.
 */
package app.airdrop2

import airdrop.view.AirdropDetailsViewState
import androidx.compose.runtime.Composable

class AirdropLambda(
    val onDismiss: () -> Unit,
    val airdrop: AirdropDetailsViewState,
) {
    @Composable
    operator fun invoke() {
        StatusIndicator(onDismiss, airdrop)
    }
}
