/*
 * Holds a button's container and content colours for the enabled and disabled states, plus a
 * border colour. Each set is either Default, taken from ColorTokens, or Custom, built from any
 * five colours. The four fill colours are read through composable getters; the border is a plain
 * property.
 */
package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

/** The four colours of a button, for enabled and disabled, plus its border. */
sealed class ButtonColors(
    private val container: Color,
    private val content: Color,
    private val disabledContainer: Color,
    private val disabledContent: Color,
    val borderColor: Color,
) {
    @Composable fun containerColor(): Color = container
    @Composable fun contentColor(): Color = content
    @Composable fun disabledContainerColor(): Color = disabledContainer
    @Composable fun disabledContentColor(): Color = disabledContent

    /** Dark filled button with light text. */
    class Default : ButtonColors(
        container = ColorTokens.textPrimary,
        content = ColorTokens.onPrimary,
        disabledContainer = ColorTokens.backgroundDisabled,
        disabledContent = ColorTokens.textTertiary,
        borderColor = ColorTokens.textPrimary,
    )

    /**
     * Passes its five colours to the base constructor in the same order.
     */
    class Custom(container: Color, content: Color, disabledContainer: Color, disabledContent: Color, borderColor: Color) :
        ButtonColors(container, content, disabledContainer, disabledContent, borderColor)
}
