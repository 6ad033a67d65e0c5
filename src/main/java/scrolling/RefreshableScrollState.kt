package scrolling

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A scroll state for a refreshable list: each time the user scrolls back up to the top after
 * having scrolled down, [onRefresh] runs once.
 */
@Composable
fun rememberRefreshableScrollState(onRefresh: () -> Unit): ScrollState {
    val scrollState = rememberScrollState()
    val refresh = rememberUpdatedState(onRefresh)
    LaunchedEffect(scrollState) {
        var scrolledDown = false
        snapshotFlow { scrollState.value == 0 }
            .distinctUntilChanged()
            .collect { atTop ->
                if (atTop && scrolledDown) refresh.value()
                scrolledDown = !atTop
            }
    }
    return scrollState
}
