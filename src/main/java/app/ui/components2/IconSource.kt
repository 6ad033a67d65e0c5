package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

/** An icon given either as a drawable resource or as composable content. */
sealed class IconSource {
    data class Drawable(@DrawableRes val resId: Int) : IconSource()
    class Content(val content: @Composable () -> Unit) : IconSource()
}
