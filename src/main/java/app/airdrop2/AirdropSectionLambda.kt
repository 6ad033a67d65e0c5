/*
 * Chooses on each call between the details body and its preview using the view state passed in,
 * reusing the stored dismiss and error callbacks.
 */
package app.airdrop2

import airdrop.view.AirdropDetailsViewState
import androidx.compose.runtime.Composable

class AirdropSectionLambda(
    val onDismiss: () -> Unit,
    val onError: (String) -> Unit,
) {
    @Composable
    operator fun invoke(airdrop: AirdropDetailsViewState) {
        // Any state other than DEFAULT gets AirdropDetailsBody with a no-op refresh; a state equal
        // to DEFAULT shows AirdropDetailsPreview instead.
        return if (airdrop != AirdropDetailsViewState.DEFAULT) {
            AirdropDetailsBody(airdrop, onDismiss, onError, onRefresh = {})
        } else AirdropDetailsPreview()
    }
}
