/*
 * Draws the transaction type picker screen with Jetpack Compose: a back bar, a centered title and
 * subtitle from TransactionTypePickerPageViewState, then either a placeholder of avatar rows or a
 * scrolling list of TransactionCard items. The screen keeps no state of its own, and every value
 * comes from the view state passed in. User input leaves only through the onBack and onCardClick
 * callbacks. Each card reports its CardId when tapped. A card whose isLoading is true ignores taps
 * and shows a spinner over its dimmed content.
 */
package transactions.picker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.AppBar
import app.ui.components2.AvatarRow
import app.ui.components2.BackButton
import app.ui.components2.LoadingSpinner
import app.ui.components2.appClickable
import app.ui.components2.HorizontalSpacer as horizontalSpacer
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.badgeText
import app.ui.compose2.secondaryText
import app.ui.modifiers.applyIf
import app.ui.modifiers.coloredShadow

/**
 * Wraps the back button in a full-width Box, which places it at the top start corner of the app
 * bar area; taps go straight to onBack.
 */
@Composable
fun BackTopBar(onBack: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        BackButton(
            iconColor = ColorTokens.text,
            backgroundColor = ColorTokens.chipBackground,
            onClick = onBack,
            iconRes = R.drawable.ic_back
        )
    }
}

/**
 * Renders one transaction type as a rounded row: an icon, a title with an optional popular badge,
 * and the processing time. The outer Box lets the loading spinner be centered on top of the row.
 */
@Composable
fun TransactionCard(
    card: TransactionTypeCard,
    onCardClick: (CardId) -> Unit
) {
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorTokens.cardBackground, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .applyIf(!card.isLoading) {
                    appClickable { onCardClick(card.id) }
                }
                .padding(16.dp)
                .drawWithContent {
                    // drawContent runs first so the overlay below is painted over the card
                    // content; its 16.dp corner radius matches the card shape.
                    drawContent()
                    // Dims the card while it is loading
                    if (card.isLoading) {
                        drawRoundRect(
                            color = ColorTokens.border.copy(alpha = 0.5f),
                            cornerRadius = CornerRadius(16.dp.toPx(), 16.dp.toPx())
                        )
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon gets a solid fill in its own color, then a translucent gradient laid over
            // it in the same 14.dp shape. ContentScale.Inside shrinks a drawable larger than 44.dp
            // but never enlarges a smaller one.
            Image(
                painter = painterResource(card.icon.value),
                contentDescription = "Transaction type icon",
                modifier = Modifier
                    .size(44.dp)
                    .coloredShadow(card.icon.color, borderRadius = 14.dp)
                    .background(card.icon.color, RoundedCornerShape(14.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(ColorTokens.border.copy(alpha = 0.3f), ColorTokens.gradientEnd)
                        ),
                        RoundedCornerShape(14.dp)
                    )
                    .clip(RoundedCornerShape(14.dp)),
                contentScale = ContentScale.Inside
            )
            horizontalSpacer(16.dp)
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row {
                    // weight(1f) lets the title take whatever width the badge leaves, so a long
                    // title wraps instead of pushing the badge off the row.
                    Text(
                        text = card.title,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.text)
                    )
                    if (card.isPopular) {
                        horizontalSpacer(8.dp)
                        Text(
                            text = stringResource(R.string.Deposit_And_Withdraw_Type_Popular_Label),
                            modifier = Modifier
                                .background(ColorTokens.chipBackground, RoundedCornerShape(12.dp))
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            style = MaterialTheme.typography.badgeText.copy(color = ColorTokens.textSecondary)
                        )
                    }
                }
                spacerWidth(4.dp)
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The instant icon appears only for instant processing; the time text is shown
                    // in every case.
                    if (card.estimatedTimeToProcess.isInstant) {
                        Image(painterResource(R.drawable.ic_instant), "Instant icon")
                        horizontalSpacer(2.dp)
                    }
                    Text(
                        text = card.estimatedTimeToProcess.text,
                        style = MaterialTheme.typography.secondaryText.copy(color = ColorTokens.textSecondary)
                    )
                }
            }
        }
        // Declared after the Row inside the Box, so the spinner is drawn above the card and
        // centered on it.
        if (card.isLoading) {
            LoadingSpinner(Modifier.align(Alignment.Center), 32.dp)
        }
    }
}

/**
 * Placeholder shown in place of the card list while the page state is loading: three AvatarRow
 * items separated by fixed gaps.
 */
@Composable
fun Spacers() {
    spacerWidth(32.dp)
    AvatarRow()
    spacerWidth(16.dp)
    AvatarRow()
    spacerWidth(16.dp)
    AvatarRow()
}

/**
 * Full picker page. The default callbacks are the shared no-op objects, so a caller may pass only
 * the state.
 */
@Composable
fun TransactionDetails(
    state: TransactionTypePickerPageViewState,
    onBack: () -> Unit = EmptyAction,
    onCardClick: (CardId) -> Unit = EmptyCardClickHandler
) {
    Column {
        AppBar(backgroundColor = ColorTokens.border) {
            BackTopBar(onBack)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp)
        ) {
            spacerWidth(16.dp)
            Text(
                text = state.title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.text)
            )
            spacerWidth(16.dp)
            Text(
                text = state.subtitle,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = ColorTokens.textSecondary)
            )
            spacerWidth(16.dp)
            // Only one of the two is shown: the placeholder while the whole page is loading,
            // otherwise the list. The list may still contain individual cards in their own loading
            // state.
            if (state.isLoading) {
                Spacers()
            } else {
                // contentPadding puts 32.dp above the first card and below the last one inside the
                // scrolling area, while spacedBy adds 16.dp only between cards. Three cards
                // therefore take 2×32 + 2×16 = 96.dp of spacing.
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // An empty transactionTypes list renders no cards and leaves only the 64.dp of
                    // content padding under the subtitle.
                    items(state.transactionTypes) { card ->
                        TransactionCard(card, onCardClick)
                    }
                }
            }
        }
    }
}
