/*
 * Picks the renderer for a content state by its concrete type and passes the modifier through; any
 * other ContentState falls to else and draws nothing.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.viewstate.ContentState
import ui.viewstate.GroupedContentState
import ui.viewstate.LoadedContentState

@Composable
fun renderState(modifier: Modifier, state: ContentState) {
    when (state) {
        is GroupedContentState -> renderGroups(modifier, state)
        is LoadedContentState -> renderLoaded(modifier, state)
        else -> Unit
    }
}
