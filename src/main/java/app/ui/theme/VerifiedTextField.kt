/*
 * Holds an input-kind enum and a bordered single-line text field for it. The field owns its text
 * in saveable state, so the text survives recomposition and configuration changes, and it forwards
 * every edit to the caller. The caller's state never flows back into the field, and isError only
 * recolours the outline.
 */
package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/** What a text field takes in. */
object InputFieldOptions {
    /**
     * Each kind carries the keyboard type the field requests; Email is the only kind.
     */
    enum class Type(val keyboardType: KeyboardType) {
        Email(KeyboardType.Email),
    }
}

/**
 * A one-line text field that keeps the typed text itself and reports each edit to
 * [onValueChange]. [placeholder] shows while it is empty; [isError] draws the outline in the error
 * colour; [type] picks the keyboard.
 */
@Composable
fun VerifiedTextField(
    modifier: Modifier = Modifier,
    placeholder: String,
    isError: Boolean,
    type: InputFieldOptions.Type,
    onValueChange: (String) -> Unit,
) {
    // Starts empty and survives recreation through rememberSaveable; no parameter seeds or resets
    // it, so a caller cannot clear the field.
    var text by rememberSaveable { mutableStateOf("") }
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorTokens.cardBackground, shape)
            .border(1.dp, if (isError) ColorTokens.error else ColorTokens.outline, shape)
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        // The placeholder is drawn in the Box beneath the input and shows only while nothing is
        // typed.
        if (text.isEmpty()) {
            // Uses Material3's own bodyLarge member, not the Rubik extension in TextStyles, which
            // is defined on Material's Typography.
            Text(placeholder, style = MaterialTheme.typography.bodyLarge.copy(color = ColorTokens.textSecondary))
        }
        // Local state is set before the callback, so the field shows each edit even if the caller
        // ignores it; the cursor takes a Brush, so the accent colour is wrapped in SolidColor.
        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = type.keyboardType),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = ColorTokens.textPrimary),
            cursorBrush = SolidColor(ColorTokens.accent),
        )
    }
}
