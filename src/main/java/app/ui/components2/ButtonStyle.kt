package app.ui.components2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/**
 * How an AppButton looks: its colours, corner radius, and whether it draws a border.
 */
sealed class ButtonStyle(val colors: ButtonColors, val cornerRadius: Dp = 12.dp, val hasBorder: Boolean = false) {

    /** Dark filled button: the main action of a screen. */
    class Primary : ButtonStyle(ButtonColors.Default())

    /** Light filled button beside or below a primary one. */
    class Secondary : ButtonStyle(
        ButtonColors.Custom(
            container = ColorTokens.buttonBackground,
            content = ColorTokens.textPrimary,
            disabledContainer = ColorTokens.buttonBackground,
            disabledContent = ColorTokens.textTertiary,
            borderColor = ColorTokens.buttonBackground,
        ),
    )

    /** Text only, no container. */
    class Text : ButtonStyle(
        ButtonColors.Custom(
            container = Color.Transparent,
            content = ColorTokens.textPrimary,
            disabledContainer = Color.Transparent,
            disabledContent = ColorTokens.textTertiary,
            borderColor = Color.Transparent,
        ),
    )

    /** Transparent button framed by [borderColor], with corners of [cornerRadiusDp] dp. */
    class Outlined(borderColor: Color, cornerRadiusDp: Int) : ButtonStyle(
        ButtonColors.Custom(
            container = Color.Transparent,
            content = ColorTokens.textPrimary,
            disabledContainer = Color.Transparent,
            disabledContent = ColorTokens.textTertiary,
            borderColor = borderColor,
        ),
        cornerRadius = cornerRadiusDp.dp,
        hasBorder = true,
    )

    /** A filled button in the error colour, for a failed attempt the user can retry. */
    class Error : ButtonStyle(
        ButtonColors.Custom(
            container = ColorTokens.error,
            content = ColorTokens.white,
            disabledContainer = ColorTokens.error.copy(alpha = 0.4f),
            disabledContent = ColorTokens.white,
            borderColor = ColorTokens.error,
        ),
    )

    /** Same colours as Primary. */
    class Default : ButtonStyle(ButtonColors.Default())
}
