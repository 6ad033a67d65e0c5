/*
 * Holds composable lambdas meant to run inside a Box, for an amount picker. One draws a fixed
 * exchange-rate line on a tinted, rounded background; each of the others draws nothing.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.compose2.body4
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.draw.clipToBounds

object AmountPickerLambdas {
    /**
     * The background draws with 8.dp rounded corners, and clipToBounds comes after it, so only the
     * Text is clipped, to the rectangular bounds. The text sits top-start and keeps the body4
     * style with only its color swapped.
     */
    val amountLabelContent: @Composable BoxScope.() -> Unit = {
        Box(
            (
                Modifier
                    .background(
                        ColorTokens.rateLabelBackground,
                        RoundedCornerShape(8.dp)
                    )
            ).clipToBounds(),
            contentAlignment = Alignment.TopStart,
            content = {
                Text(
                    text = "1 USD = 123 KES",
                    style = MaterialTheme.typography.body4.copy(color = ColorTokens.rateLabelText),
                )
            }
        )
    }

    /**
     * Each of these six lambdas emits no UI when invoked, so a caller that needs a BoxScope slot
     * can pass one to render an empty area.
     */
    val rowLambda: @Composable BoxScope.() -> Unit = { }
    val columnLambda: @Composable BoxScope.() -> Unit = { }
    val spacerLambda: @Composable BoxScope.() -> Unit = { }
    val boxLambda: @Composable BoxScope.() -> Unit = { }
    val iconLambda: @Composable BoxScope.() -> Unit = { }
    val textLambda: @Composable BoxScope.() -> Unit = { }
}
