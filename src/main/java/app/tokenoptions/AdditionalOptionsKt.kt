/*
 * Renders a grid of tappable option icons with labels, and reports the TransactionType of a tapped
 * option back to the caller. AdditionalOptions splits the list into rows and places one
 * AdditionalOptionItem per option. Each item takes its colors from the option's isEnabled flag and
 * sends taps to one of two callbacks.
 */
package app.tokenoptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.menu2.AdditionalOption
import app.menu2.TransactionType
import app.ui.components2.VerticalSpacer as verticalSpacer
import app.ui.insets.bottomSheetPadding
import app.ui.insets.insetsPadding
import app.ui.compose2.ColorTokens
import app.ui.theme.bodyLB

/**
 * Extends RowScope so the default modifier can use weight(1f, fill = true), which gives every item
 * in a row an equal share of its width; a caller that passes its own modifier loses that weight
 * unless it adds one itself.
 */
@Composable
public fun RowScope.AdditionalOptionItem(
    singleOption: AdditionalOption,
    modifier: Modifier = androidx.compose.ui.Modifier.weight(
        1f,
        true,
    ),
    onOptionClicked: (TransactionType) -> Unit,
    onDisabledOptionClicked: (TransactionType) -> Unit = NoOpOptionClick,
    enabledIconColor: Color = ColorTokens.contentPrimary,
    enabledTextColor: Color = ColorTokens.contentPrimary,
) {
    Column(
        modifier = modifier.padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val iconColor =
            if (singleOption.isEnabled) {
                enabledIconColor
            } else {
                ColorTokens.contentDisabled
            }
        // Modifier order matters: clip comes before clickable so the press ripple stays inside the
        // rounded shape, and padding comes last so the whole 48dp shape is the touch target while
        // the icon draws in the inner 24dp (48 − 2 × 12).
        Image(
            painter = painterResource(singleOption.iconResource),
            contentDescription = singleOption.title + " action",
            modifier =
                Modifier
                    .size(48.dp)
                    .background(
                        if (singleOption.isEnabled) {
                            ColorTokens.backgroundEnabled
                        } else {
                            ColorTokens.backgroundDisabled
                        },
                        RoundedCornerShape(32.dp),
                    )
                    .clip(RoundedCornerShape(32.dp))
                    .clickable {
                        // Disabled options stay clickable and report to onDisabledOptionClicked.
                        // That defaults to NoOpOptionClick, so tapping a disabled option does
                        // nothing unless the caller supplies a handler, and AdditionalOptions
                        // never does.
                        if (singleOption.isEnabled) {
                            onOptionClicked(singleOption.clickActionType)
                        } else {
                            onDisabledOptionClicked(singleOption.clickActionType)
                        }
                    }
                    .padding(12.dp),
            colorFilter = ColorFilter.tint(iconColor),
        )
        verticalSpacer(8.dp)
        Text(
            text = singleOption.title,
            style = MaterialTheme.typography.bodyLB.copy(
                color =
                    if (singleOption.isEnabled) {
                        enabledTextColor
                    } else {
                        ColorTokens.contentDisabled
                    },
            ),
        )
    }
}

@Composable
fun AdditionalOptions(
    title: String? = null,
    additionalOptions: List<AdditionalOption>,
    onOptionClicked: (TransactionType) -> Unit,
) {
    // Read during composition because the focus manager is a composition local and cannot be
    // looked up inside the LaunchedEffect coroutine below.
    val focusManager = LocalFocusManager.current
    Column(
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .bottomSheetPadding()
                .insetsPadding(),
    ) {
        verticalSpacer(60.dp)
        // With no title, the 4dp spacer is skipped as well, so the options follow the 60dp top gap
        // directly.
        if (title != null) {
            Text(
                text = title,
                style = MaterialTheme.typography.displaySmall.copy(color = ColorTokens.contentPrimary),
            )
            verticalSpacer(4.dp)
        }
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Options are laid out four per row.
            val combinedOptions =
                (additionalOptions).chunked(4)
            // For example, six options make one row of four and one row of two. Because items are
            // weighted, the two in the last row each take half the width rather than lining up
            // under the first row's columns. An empty list yields no rows.
            for (singleRowOptions in combinedOptions) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                ) {
                    for (singleOption in singleRowOptions) {
                        AdditionalOptionItem(
                            singleOption = singleOption,
                            onOptionClicked = onOptionClicked,
                        )
                    }
                }
            }
        }
        verticalSpacer(25.dp)
    }
    // Keyed on Unit, so it runs once when the sheet enters composition and clears whatever focus
    // the screen underneath held.
    LaunchedEffect(Unit) {
        focusManager.clearFocus()
    }
}
