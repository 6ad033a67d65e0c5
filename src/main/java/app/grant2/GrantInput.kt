/*
 * Draws one labelled value as a row: a fixed-width label, a gap, then a fixed-width column with
 * the value text above a thin underline. Every measurement comes from GrantInputSizes. The texts
 * and the label colour come from GrantInputViewState, and the value and underline colours come
 * from ColorTokens.textPrimary.
 */
package app.grant2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose2.ColorTokens
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import androidx.compose.foundation.layout.Spacer as LayoutContainer

/** Вью-компонент (внутренний) отображение label/input грант-блока. */
@Composable
fun GrantInput(
    modifier: Modifier = Modifier,
    state: GrantInputViewState,
    sizes: GrantInputSizes,
) {
    // Top alignment keeps the value column at the top of the row when the label wraps onto more
    // lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The fixed width (40dp by default) makes a long label wrap instead of pushing the value
        // column to the right.
        Text(
            text = state.labelText,
            modifier = Modifier.width(sizes.labelTextWidth),
            style =
                TextStyle(
                    color = state.labelColor,
                    fontSize = sizes.labelTextSizes.fontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = sizes.labelTextSizes.lineHeight,
                ),
        )

        spacerWidth(sizes.labelInputPadding)

        // The column is exactly inputWidth wide (110dp by default), which also sets the
        // underline's length through its fillMaxWidth.
        Column(
            modifier = Modifier.width(sizes.inputWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null inputText shows as empty text while the underline is still drawn; the default
            // -3dp offset lifts the text without changing the space it takes in the column.
            Text(
                text = state.inputText ?: "",
                modifier =
                    Modifier
                        .padding(start = sizes.inputTextStartPadding)
                        .offset(y = sizes.inputTextOffsetY),
                style =
                    TextStyle(
                        color = ColorTokens.textPrimary,
                        fontSize = sizes.inputTextSizes.fontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = sizes.inputTextSizes.lineHeight,
                    ),
            )

            spacerHeight(sizes.inputBottomPadding)

            // Compose Spacer under an alias, used as the underline: 0.8dp tall by default and
            // painted in textPrimary at 20% opacity.
            LayoutContainer(
                modifier =
                    Modifier
                        .height(sizes.inputBottomLineHeight)
                        .fillMaxWidth()
                        .background(ColorTokens.textPrimary.copy(alpha = 0.2f)),
            )
        }
    }
}
