package app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import app.ui.compose2.ColorTokens
import app.ui.theme.TextStyleToken
import com.lanbetor.R
import theme.itemBody as itemBodyStyle
import theme.itemTitle as itemTitleStyle

/*
 * The design tokens the recipient selection screen (app/payment/ui3) is drawn with, taken from the
 * app's colour tokens and typography.
 */

/** Accent of the caption dot. */
val AccentColor: Color get() = ColorTokens.accent

/** Screen background; dimmed rows are covered with it at half alpha. */
val BackgroundColor: Color get() = ColorTokens.background

/** Text and icons in the primary content colour. */
val ContentPrimary: Color get() = ColorTokens.ContentPrimary

/** Muted text, such as the no-results message. */
val ContentSecondary: Color get() = ColorTokens.contentSecondary

/** Lines between rows. */
val DividerColor: Color get() = ColorTokens.divider

/** Row titles. */
val TitleColor: Color get() = ColorTokens.groupTitle

/** The initials drawn inside an avatar circle. */
val AvatarInitials = TextStyleToken { it.subtitle1 }

/** A row's title. */
val Typography.itemTitle: TextStyle get() = itemTitleStyle()

/** The smaller line under or beside a row's title. */
val Typography.itemCaption: TextStyle get() = itemBodyStyle()

/**
 * A one-line search field showing [value], which the caller keeps: every edit goes to
 * [onValueChange]. [placeholder] shows while it is empty; with [showClearButton] a non-empty field
 * gets a button that clears it. The keyboard's [imeAction] key hides the keyboard.
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    showClearButton: Boolean = false,
    leadingIcon: (@Composable ColumnScope.() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Done,
    singleLine: Boolean = true,
    placeholder: String = "",
) {
    val focusManager = LocalFocusManager.current
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = singleLine,
        placeholder = { Text(text = placeholder, color = ContentSecondary) },
        leadingIcon = leadingIcon?.let { icon -> { Column { icon() } } },
        trailingIcon = if (showClearButton && value.isNotEmpty()) {
            {
                IconButton(onClick = { onValueChange("") }) {
                    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = "Clear", tint = ContentPrimary)
                }
            }
        } else null,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
        colors = TextFieldDefaults.textFieldColors(
            textColor = ContentPrimary,
            backgroundColor = ColorTokens.NeutralBackgroundColor,
            cursorColor = ContentPrimary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
