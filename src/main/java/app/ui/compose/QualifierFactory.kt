package app.ui.compose

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The list dividers of the country picker rows. */
internal object QualifierFactory {

    /** A full-width hairline in [color], its start indented by [startIndent] dp. */
    @Composable
    fun divider(modifier: Modifier, color: Color, startIndent: Float) =
        Divider(modifier = modifier, color = color, startIndent = startIndent.dp)
}
