package app.ui

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Lets the app's content run under the translucent status and navigation bars: the hosting
 * activity's window stops fitting its content inside the system bars, and each screen pads itself
 * clear of them. Applied after every composition, so a recreated window gets it again.
 */
@Composable
fun applyFrostedUi() {
    val view = LocalView.current
    SideEffect {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
    }
}
