/*
 * Renders a bordered, shadowed card with one tappable row that shows a globe icon, a title and
 * subtitle from string resources, a user count and an arrow. The composable reads only the three
 * fields of MetricsCardViewState and reports taps through its two callbacks, so it keeps no state
 * of its own. An optional button above the row appears when showVerifyWithOrb is set. The count
 * fades in through Crossfade when isLoading turns false.
 */
package app.ui.metrics

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components2.debounceClickable
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.AppTypography
import app.ui.compose2.ColorTokens
import app.ui.compose2.cardSubtitleStyle
import app.ui.modifiers.coloredShadow
import com.lanbetor.R

/**
 * horizontalPadding is a plain Float turned into dp. With the default of 0 the border runs the
 * full available width.
 */
@Composable
fun metricsCard(
    state: MetricsCardViewState,
    horizontalPadding: Float = 0f,
    onCardClicked: () -> Unit,
    onVerifyWithOrbClicked: () -> Unit,
) {
    // Padding comes before border in the chain, so the 4dp border is drawn inside the horizontally
    // padded bounds.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp)
            .border(
                width = 4.dp,
                color = ColorTokens.cardBorder,
                shape = RoundedCornerShape(20.dp),
            ),
    ) {
        // The 8dp padding runs first, so the shadow and the 16dp-rounded background sit 8dp inside
        // the outer border.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .coloredShadow(
                    color = ColorTokens.secondaryContent,
                    shadowRadius = 10.dp,
                    offsetY = 3.dp,
                )
                .background(
                    color = ColorTokens.cardBackground,
                    shape = RoundedCornerShape(16.dp),
                ),
        ) {
            Column {
                // When the flag is false nothing is emitted, and the clickable row is the only
                // child of the column.
                if (state.showVerifyWithOrb) {
                    VerifyWithOrbButton(onVerifyWithOrbClicked)
                }
                // The modifier order sets the layout. height(75) fixes the total, the 14dp top
                // padding sits outside the click area, and the later 8dp padding insets the
                // background inside it. That leaves 75 - 14 - 16 = 45dp of height for the row,
                // enough for the 44dp icon.
                Box(
                    modifier = Modifier
                        .height(75.dp)
                        .padding(top = 14.dp)
                        .debounceClickable(onClick = { onCardClicked() })
                        .padding(8.dp)
                        .background(
                            color = ColorTokens.cardBackground,
                            shape = RoundedCornerShape(14.dp),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.globe_icon),
                            contentDescription = "Acme logo",
                            modifier = Modifier
                                .size(44.dp)
                        )
                        spacerWidth(12.dp)
                        // weight(1f) gives the text column all the width left after the fixed
                        // icon, spacers, count and arrow. Long titles therefore wrap instead of
                        // pushing the arrow out.
                        Column(
                            modifier = Modifier.weight(1f),
                        ) {
                            Text(
                                text = stringResource(id = R.string.World_Id_Tab_Unique_Humans_Card_Title),
                                style = MaterialTheme.typography.subtitle2.copy(color = ColorTokens.primaryText),
                            )
                            spacerHeight(2.dp)
                            Text(
                                text = stringResource(id = R.string.World_Id_Tab_Unique_Humans_Card_Subtitle),
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.cardSubtitleStyle()
                                    .copy(color = ColorTokens.secondaryContent),
                            )
                        }
                        // The user count is only shown once loading has finished
                        Crossfade(targetState = state.isLoading) { isLoading ->
                            if (!isLoading) {
                                // userCount is shown exactly as given. While loading, this slot is
                                // empty and takes no width.
                                Text(
                                    text = state.userCount,
                                    style = AppTypography.body2.copy(color = ColorTokens.secondaryContent),
                                )
                            }
                        }
                        // This spacer stays even when the count is hidden, so the arrow keeps a
                        // 12dp gap.
                        spacerWidth(12.dp)
                        Image(
                            painter = painterResource(id = R.drawable.arrow_up_right),
                            contentDescription = "arrow",
                            modifier = Modifier.size(22.dp),
                            alignment = Alignment.Center,
                        )
                    }
                }
            }
        }
    }
}
