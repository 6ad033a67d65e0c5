package theme

import app.ui.compose2.ColorTokens

/** Colours of token icons. */
object IconPicker {
    /** The colour a token icon takes when its token names none. */
    val token: Long get() = ColorTokens.defaultColor
}
