/*
 * Renders AirdropDetailsBody for a fixed view state, forwarding the dismiss and error callbacks
 * and supplying a refresh handler that does nothing.
 */
package app.airdrop2

import airdrop.view.AirdropDetailsViewState
import androidx.compose.runtime.Composable

class AirdropErrorLambda(val airdrop: AirdropDetailsViewState, val onDismiss: () -> Unit, val onError: (String) -> Unit) {
    @Composable
    operator fun invoke() {
        AirdropDetailsBody(airdrop, onDismiss, onError, onRefresh = {})
    }
}
