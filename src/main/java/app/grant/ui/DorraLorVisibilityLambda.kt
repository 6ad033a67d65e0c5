/*
 * Composable content for an AnimatedVisibility block that ignores its scope and passes the stored
 * grant info, message callback, visibility flag and dismiss callback unchanged to GrantBody.
 */
package app.grant.ui

import androidx.compose.animation.AnimatedVisibilityScope
import app.grant.card.DorraLorInfo
import androidx.compose.runtime.Composable

internal class DorraLorVisibilityLambda(
    val dorraLorInfo: DorraLorInfo,
    val onMessage: (String) -> Unit,
    val isVisible: Boolean,
    val onDismiss: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        GrantBody(
            dorraLorInfo,
            onMessage,
            isVisible,
            onDismiss,
        )
    }
}
