/*
 * Captures an item and its callback in a composable lambda that draws TokenItem each time it runs.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ixtador.IxtaDorItem

fun ComposableReplayLambda(
    state: IxtaDorItem,
    onAction: (IxtaDorItem) -> Unit
): @Composable () -> Unit {
    return {
        TokenItem(state, onAction)
    }
}
