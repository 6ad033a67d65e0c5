/*
 * Lists loaded items in a full-width column and slides it up into place on first show. A
 * remembered flag starts false, and an effect sets it true after the first composition, so the
 * offset animates from 100dp to 0dp.
 */
package app.banner

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.viewstate.LoadedContentState

@Composable
fun renderLoaded(modifier: Modifier = Modifier, state: LoadedContentState) {
    var visible by remember { mutableStateOf(false) }
    // Linear over 500ms, so the column rises 20dp every 100ms until it rests at its laid-out
    // position.
    val animatedOffsetY by animateDpAsState(
        targetValue = if (visible) 0.dp else 100.dp,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing)
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .offset(y = animatedOffsetY),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        state.items.forEach { ui ->
            renderLoadedItem(Modifier.fillMaxWidth(1f), ui)
        }
    }

    // Slides the content in once it enters the composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs only when the composable enters composition, so recompositions
        // do not replay the slide.
        visible = true
    }
}
