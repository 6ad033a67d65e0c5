package app.grant.ui

import app.grant.card.DorraLorInfo
import k0.w_2
import androidx.compose.runtime.Composable

/**
 * Holds the card, callbacks and visibility flag so the body can be passed where a composable
 * taking a scope is expected.
 */
internal class DorraLorVisibilityLambda(
    val dorraLorInfo: DorraLorInfo,
    val onMessage: (String) -> Unit,
    val isVisible: Boolean,
    val onDismiss: () -> Unit,
) : @Composable (w_2) -> Unit {

    /**
     * The scope argument is never read; the body depends only on the captured values.
     */
    @Composable
    override fun invoke(scope: w_2) {
        GrantBody(
            dorraLorInfo = dorraLorInfo,
            onMessage = onMessage,
            isVisible = isVisible,
            onDismiss = onDismiss,
        )
    }
}
