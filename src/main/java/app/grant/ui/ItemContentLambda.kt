/*
 * Bundles the info, a value-change callback, an enabled flag and a click callback into a
 * composable function object that renders GrantBody with them.
 */
package app.grant.ui

import androidx.compose.runtime.Composable
import app.grant.card.DorraLorInfo

class ItemContentLambda(
    private val state: DorraLorInfo,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable override operator fun invoke() {
        GrantBody(state, onValueChange, enabled, onClick)
    }
}
