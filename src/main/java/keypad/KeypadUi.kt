/*
 * Draws a four-row, three-column number pad in Compose and reports taps as AmountChoice values.
 * KeypadLayout builds twelve keys, splits them into rows of three and hands each row to KeyRow,
 * which gives every cell equal width. KeyCell makes a cell clickable with haptic feedback and a
 * ripple, and KeyContent renders the label or icon. The same onKeyClick callback and spacing
 * factor pass unchanged through every level.
 */
package keypad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.KeyContentColor
import theme.KeyRippleColor
import theme.keyLabel

/**
 * Spacing scales only vertical padding: with spacing 0.5 a cell gets 4dp above and below, while
 * horizontal padding stays 10dp.
 */
@Composable
fun KeyCell(
    modifier: Modifier,
    key: Key,
    spacing: Float,
    onKeyClick: (AmountChoice) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // An EmptyKey still fills its weighted slot but has no click handling, so the remaining keys
    // in the bottom row keep their positions.
    if (key.actionInput is AmountChoice.EmptyKey) {
        Box(modifier = modifier)
        return
    }
    // Remembered so each cell keeps one interaction source across recompositions, which keeps its
    // press and ripple state from resetting.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier
            .padding(horizontal = 10.dp, vertical = 8.dp * spacing)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = KeyRippleColor)
            ) {
                // Feedback fires before the callback on every tap, with the LongPress type even
                // for a short click.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onKeyClick(key.actionInput)
            }
    ) {
        KeyContent(Modifier.align(Alignment.Center), key)
    }
}

@Composable
fun KeyContent(modifier: Modifier, key: Key) {
    // Binding presentation to a local lets each branch smart-cast to its subtype; the icon gets
    // 8dp vertical padding and no content description.
    when (val presentation = key.presentation) {
        is Key.Presentation.Text -> Text(
            text = presentation.text,
            modifier = modifier,
            style = MaterialTheme.typography.keyLabel.copy(color = KeyContentColor)
        )
        is Key.Presentation.Icon -> Icon(
            painterResource(id = presentation.resId),
            contentDescription = null,
            modifier = modifier.padding(vertical = 8.dp),
            tint = KeyContentColor
        )
        // Blank draws nothing, leaving an empty, centered box.
        Key.Presentation.Blank -> Unit
    }
}

@Composable
fun KeyRow(
    keys: List<Key>,
    spacing: Float,
    onKeyClick: (AmountChoice) -> Unit,
) {
    // Row padding also scales with spacing: at spacing 1 each row adds 8dp above and below, on top
    // of each cell's own 8dp.
    Row(
        Modifier
            .padding(vertical = 8.dp * spacing)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each cell gets weight 1f, so a row of three keys gives every key a third of the width.
        keys.forEach { key ->
            KeyCell(
                modifier = Modifier.weight(1f),
                key = key,
                spacing = spacing,
                onKeyClick = onKeyClick
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KeypadLayout(
    modifier: Modifier = Modifier,
    decimalEnabled: Boolean = true,
    spacing: Float = 1f,
    onKeyClick: (AmountChoice) -> Unit,
) {
    // Every ripple inside the pad, including each cell's ripple tinted with KeyRippleColor, reads
    // KeypadRippleConfiguration from this provider.
    CompositionLocalProvider(LocalRippleConfiguration provides KeypadRippleConfiguration) {
        Column(modifier) {
            // The key list is rebuilt on each recomposition of this column; its order alone
            // decides where each key appears.
            val keys = run {
                val digitKeys = (1..9).map { number ->
                    Key(
                        presentation = Key.Presentation.Text(number.toString()),
                        actionInput = AmountChoice.DigitKey(
                            number
                        )
                    )
                }
                // When decimals are off, the slot still holds an EmptyKey, so the grid keeps
                // twelve cells and 0 stays in the middle column.
                val decimalKey = if (decimalEnabled) {
                    Key(
                        presentation = Key.Presentation.Text("."),
                        actionInput = AmountChoice.DecimalKey
                    )
                } else {
                    Key(
                        presentation = Key.Presentation.Blank,
                        actionInput = AmountChoice.EmptyKey
                    )
                }
                val bottomRow = listOf(
                    Key(
                        presentation = Key.Presentation.Text("0"),
                        actionInput = AmountChoice.DigitKey(
                            0
                        )
                    ),
                    Key(
                        presentation = Key.Presentation.Icon(),
                        actionInput = AmountChoice.BackspaceKey
                    )
                )
                // Order is 1 to 9, then decimal or blank, 0 and backspace, so chunked(3) yields
                // rows 1-2-3, 4-5-6, 7-8-9 and decimal-0-backspace.
                digitKeys + decimalKey + bottomRow
            }

            // Three keys per row
            keys.asSequence().chunked(3).forEach { row ->
                KeyRow(keys = row, spacing = spacing, onKeyClick = onKeyClick)
            }
        }
    }
}
