package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * An app bar with a back button at its start that calls [onBack]; [content] is laid over the bar
 * (for a link at its end, say).
 */
@Composable
fun TopBar(onBack: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    AppBar(backgroundColor = app.ui.compose2.ColorTokens.appBarBackground) {
        Box(Modifier.fillMaxWidth()) {
            BackButton(Modifier.align(Alignment.CenterStart), onClick = onBack)
            content()
        }
    }
}
