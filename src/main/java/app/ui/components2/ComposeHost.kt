/*
 * Adds a WindowComposeView to its window manager while SetContent is in composition, parented to
 * the caller's composition context. It removes the view when SetContent leaves composition.
 */
package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView

@Composable
fun SetContent(content: @Composable () -> Unit) {
    val view = LocalView.current
    val parent = rememberCompositionContext()
    // This lets the remembered host read the newest content without being rebuilt when the caller
    // passes a different lambda.
    val currentContent by rememberUpdatedState(content)
    // The host view is created once and always renders the latest content
    val host = remember {
        WindowComposeView(view).also { created ->
            created.setParentCompositionContext(parent)
            // The wrapper reads currentContent at render time rather than capturing it here, so
            // later content changes still show.
            created.contentState.value = { currentContent() }
            created.shouldCreateComposition = true
        }
    }

    // The key is the remembered host, so the add runs once per entry into composition and pairs
    // with one removal.
    DisposableEffect(host) {
        host.windowManager.addView(host, host.layoutParams)

        onDispose {
            host.windowManager.removeViewImmediate(host)
            host.shouldCreateComposition = false
        }
    }
}
