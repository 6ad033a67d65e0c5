/*
 * Shows text in a Row that packs it at the start and centers it vertically, using body3 colored
 * from the theme.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment

@Composable
fun LabeledTextComposable(text: String, theme: ThemeColors) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The color goes in through a copy of body3, built from theme.accent converted with
        // toULong as the Color's raw value.
        Text(
            text = text,
            style = MaterialTheme.typography.body3.copy(color = Color(theme.accent.toULong()))
        )
    }
}
