/*
 * Shows a titled description whose body collapses to two lines, followed by a faded preview of the
 * next text and a chevron toggle. DescriptionSection measures the body in its layout callback and
 * stores the character offset where the second line ends. That offset decides whether a toggle
 * appears and where the preview passed to StyledText starts. ToggleChevron reports a fixed boolean
 * on click, which is written straight into the expanded state.
 */
package app.tokens.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.viewstate.Description
import com.lanbetor.R
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.components2.clickableItem
import app.ui.compose2.ColorTokens

@Composable
fun DescriptionSection(description: Description) {
    // Character offset where the second visible line ends; zero means the body fits in two lines,
    // so no preview or toggle is drawn.
    var lineCount by remember(description.text) { mutableStateOf(0) }
    // Unlike lineCount, this is not keyed on description.text, so it survives a change of text.
    var isExpanded by remember { mutableStateOf(false) }
    // Animates the height change over 200 ms when maxLines switches between 2 and unlimited.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .animateContentSize(animationSpec = tween(durationMillis = 200, easing = LinearEasing))
    ) {
        Text(
            text = description.title,
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.textPrimary)
        )
        VerticalSpacer(16)
        Text(
            text = description.text,
            modifier = Modifier,
            overflow = TextOverflow.Clip,
            maxLines = if (isExpanded) Int.MAX_VALUE else 2,
            onTextLayout = { textLayoutResult ->
                // Remember where the second line ends so the rest can be shown as a faded preview
                if (textLayoutResult.hasVisualOverflow) {
                    // Set only while the collapsed text overflows and reset only for new text, so
                    // the toggle stays after expanding removes the overflow.
                    lineCount = textLayoutResult.getLineEnd(1).toInt()
                }
            },
            style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary),
        )

        // Example: if the second line ends at offset 95 of a 300-character body, the collapsed
        // view shows characters 95 onward as the faded preview.
        if (lineCount != 0) {
            if (!isExpanded) {
                StyledText(description.text.substring(lineCount))
                VerticalSpacer(12)
                // Passes true, so a click sets isExpanded and the body lifts its line limit.
                ToggleChevron(
                    text = description.readMoreLabel,
                    expanded = true,
                    onToggle = { isExpanded = it }
                )
            } else {
                VerticalSpacer(12)
                // Passes false to restore two lines; the preview returns because lineCount is
                // kept.
                ToggleChevron(
                    text = description.showLessLabel,
                    expanded = false,
                    onToggle = { isExpanded = it }
                )
            }
        }
    }
}

@Composable
fun StyledText(text: String) {
    // The gradient spans the text's height, fading from full to 30% opacity so the preview trails
    // off.
    Text(
        text = text,
        overflow = TextOverflow.Visible,
        maxLines = 2,
        style = MaterialTheme.typography.body2.copy(
            brush = Brush.verticalGradient(
                listOf(
                    ColorTokens.textSecondary.copy(alpha = 1.0f),
                    ColorTokens.textSecondary.copy(alpha = 0.3f)
                )
            )
        )
    )
}

@Composable
fun ToggleChevron(
    text: String,
    expanded: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.clickableItem { onToggle(expanded) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The down chevron appears when a click will expand and the up chevron when it will
        // collapse.
        val icon = if (expanded) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up

        Box(
            modifier = Modifier
                .background(ColorTokens.iconBackground, CircleShape)
                .size(24.dp)
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = text,
                modifier = Modifier.align(Alignment.Center),
                tint = ColorTokens.textSecondary
            )
        }
        HorizontalSpacer(8)
        Text(
            text = text,
            style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary)
        )
    }
}
