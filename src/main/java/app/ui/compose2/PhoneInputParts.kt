package app.ui.compose2

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The colours of the phone number field's text, cursor and placeholder. */
sealed class PhoneFieldColors(val contentColor: Color) {
    /** Dark text, for the field on a light background. */
    object LightColors : PhoneFieldColors(ColorTokens.textPrimary)

    /** The field's own colours: secondary text. */
    object DefaultColors : PhoneFieldColors(ColorTokens.contentSecondary)
}

/** The typed phone number. */
fun Typography.phoneNumberTextStyle(): TextStyle =
    TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.8.sp)

/** Moves the focus to [focusRequester]'s field when [enabled] becomes true. */
@Composable
fun RequestFocus(focusRequester: FocusRequester, enabled: Boolean) {
    LaunchedEffect(enabled) {
        if (enabled) focusRequester.requestFocus()
    }
}
