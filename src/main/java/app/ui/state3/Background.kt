/*
 * Pairs a value with the color painted behind a page. EmptyBackground, Default and Success are
 * singletons with an empty string value and a fixed color token. Local carries an Int and Remote
 * carries a String, and both use DefaultBackgroundColor unless a color is given.
 */
package app.ui.state3

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

interface Background<T> {
    val value: T
    fun getBackgroundColor(): Color

    object EmptyBackground : Background<String> {
        override val value: String = ""
        override fun getBackgroundColor(): Color = ColorTokens.EmptyBackgroundColor
    }

    /**
     * The color is private and can be read only through getBackgroundColor. Data class equality
     * still compares it, so Local(1) and Local(1, someOtherColor) are not equal.
     */
    data class Local(override val value: Int, private val backgroundColor: Color = ColorTokens.DefaultBackgroundColor) : Background<Int> {

        override fun getBackgroundColor(): Color = backgroundColor
    }

    data class Remote(override val value: String, private val backgroundColor: Color = ColorTokens.DefaultBackgroundColor) : Background<String> {

        override fun getBackgroundColor(): Color = backgroundColor
    }

    /** A page's plain background. */
    object Default : Background<String> {
        /**
         * Differs from EmptyBackground only in the color token it returns.
         */
        override val value: String = ""
        override fun getBackgroundColor(): Color = ColorTokens.background
    }

    /** The background of a page whose transaction went through. */
    object Success : Background<String> {
        override val value: String = ""
        override fun getBackgroundColor(): Color = ColorTokens.successBackground
    }
}
