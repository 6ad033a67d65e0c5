package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

/** What a button shows as its icon: a drawable tinted with the content colour, or any composable. */
sealed class ContentState {
    data class Drawable(@DrawableRes val resId: Int) : ContentState()
    class Custom(val content: @Composable () -> Unit) : ContentState()
}
