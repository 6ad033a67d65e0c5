/*
 * Bundles a collapsed info style with confirm and cancel callbacks into a composable function
 * object that renders GrantHeader with them.
 */
package app.grant.ui

import androidx.compose.runtime.Composable
import app.grant.card.DorraLorInfo

class ContentLambda(
    private val style: DorraLorInfo.Collapsed,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : @Composable () -> Unit {
    @Composable override operator fun invoke() {
        GrantHeader(style, onConfirm, onCancel)
    }
}
