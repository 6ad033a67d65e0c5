package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

/** Colours of full-screen overlays. */
object Palette {
    /** Covers a page while it loads, in the screen background colour. */
    val loadingBackground: Color
        get() = ColorTokens.screenBackground
}
