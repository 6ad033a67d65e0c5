/*
 * Shows text in the body3 style, indented 4dp at the start, colored from the theme.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text

@Composable
fun LabelComposable(theme: ThemeColors, text: String) {
    // theme.accent is converted with toULong and used as the Color's raw packed value.
    Text(
        modifier = Modifier.padding(start = 4.dp),
        text = text,
        color = Color(theme.accent.toULong()),
        style = MaterialTheme.typography.body3
    )
}
