/*
 * Builds the money section of the wallet tab. MoneyScreen reads a MoneyWalletViewState from a
 * Koin-provided LocalStateViewModel and passes its option list and flags to showContent. Each user
 * callback becomes one OptionEvent dispatch back to that view model. showContent stacks option
 * cards, history, suggestion cards, an optional send-cash card and a description header, choosing
 * sections from the boolean flags. State only flows down as parameters and clicks only flow up
 * through lambdas, so the helper composables keep no state of their own.
 */
package money.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.ButtonStyle
import components.IconStyle
import app.ui.components2.TextButton
import app.ui.components2.TintedIcon
import app.ui.components2.clickable
import app.ui.components2.spacerHeight
import app.tokens.ui.OptionEvent
import app.activity4.ActivityListScreen
import app.ui.compose2.ColorTokens
import kotlinx.collections.immutable.ImmutableList
import app.menu2.AdditionalOption
import app.menu2.TransactionType as AdditionalOptionType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import sections.SectionHeader
import app.store.LocalStateViewModel
import theme.CardBackground
import theme.CardBackgroundCompleted
import theme.ShadowColor
import theme.SuccessColor
import theme.SurfaceColor
import theme.TextPrimary
import theme.TextSecondary
import theme.TextTertiary
import app.ui.compose2.bodyText
import theme.coloredShadowMinimal
import app.ui.theme.sectionLabel
import app.tokenoptions.AdditionalOptionItem
import app.ui.components2.IconColors
import ui.viewstate.MoneyWalletViewState

/**
 * The view model is resolved by the "home/wallet-tab/money" qualifier, so it must match a Koin
 * binding registered under that name; spacing defaults to 0f, which adds no extra bottom room.
 */
@Composable
fun MoneyScreen(
    spacing: Float = 0f,
    viewModel: LocalStateViewModel<MoneyWalletViewState> = koinViewModel(qualifier = named("home/wallet-tab/money"))
) {
    // Reading value from collectAsState recomposes MoneyScreen on every new state emission, so
    // each section below reflects the latest flags.
    val viewState = viewModel.stateFlow.collectAsState().value

    // Each lambda wraps a single dispatch: option cards send OptionClickedAction with the tapped
    // type, the second suggestion card sends OptionShown, the first suggestion card sends
    // OptionDismissed, and the send-cash button sends OptionDialogDismissed.
    showContent(
        additionalOptions = viewState.additionalOptions,
        onOptionClick = {
            viewModel.dispatch(OptionEvent.OptionClickedAction(it))
        },
        onSendCashClick = {
            viewModel.dispatch(OptionEvent.OptionShown)
        },
        onDismiss = {
            viewModel.dispatch(OptionEvent.OptionDismissed)
        },
        onReload = {
            viewModel.dispatch(OptionEvent.OptionDialogDismissed)
        },
        spacing = spacing,
        isUsdcEnabled = viewState.isUsdcEnabled,
        isUsdcClaimed = viewState.isUsdcClaimed,
        didBuyCrypto = viewState.didBuyCrypto,
        isTransferEnabled = viewState.isTransferEnabled
    )
}

/**
 * Emits its sections directly with no Column of its own, so they stack inside whatever layout
 * hosts MoneyScreen; the order of calls here is the on-screen order from top to bottom.
 */
@Composable
fun showContent(
    additionalOptions: ImmutableList<AdditionalOption>,
    onOptionClick: (AdditionalOptionType) -> Unit,
    onSendCashClick: () -> Unit,
    onDismiss: () -> Unit,
    onReload: () -> Unit,
    isUsdcEnabled: Boolean,
    spacing: Float,
    isUsdcClaimed: Boolean,
    didBuyCrypto: Boolean,
    isTransferEnabled: Boolean
) {
    spacerHeight(32.dp)

    showCards(additionalOptions, onOptionClick)

    spacerHeight(20.dp)


    SectionHeader(
        modifier = Modifier.padding(top = 40.dp),
        textAlign = TextAlign.Center,
        text = stringResource(id = R.string.Money_History_Title).uppercase(),
        hasStartDivider = true,
        hasEndDivider = true
    )

    // The history: the latest activity, whose header button opens the whole list.
    ActivityListScreen(title = "", showAction = true)

    spacerHeight(40.dp)

    showSuggestions(
        onClick = onSendCashClick,
        onDismiss = onDismiss,
        isUsdcEnabled = isUsdcEnabled,
        isUsdcClaimed = isUsdcClaimed,
        didBuyCrypto = didBuyCrypto
    )

    // The send-cash card and its 40dp gap appear only when transfers are enabled; otherwise the
    // suggestions are followed directly by the 10dp gap.
    if (isTransferEnabled) {

        spacerHeight(40.dp)

        showSendCash(onReload)
    }

    // When both didBuyCrypto and isUsdcClaimed are true, showSuggestions is emitted a second time
    // with the same arguments, so two suggestion blocks appear around the optional send-cash card.
    if (didBuyCrypto && isUsdcClaimed) {
        spacerHeight(40.dp)

        showSuggestions(
            onClick = onSendCashClick,
            onDismiss = onDismiss,
            isUsdcEnabled = isUsdcEnabled,
            isUsdcClaimed = isUsdcClaimed,
            didBuyCrypto = didBuyCrypto
        )
    }

    spacerHeight(10.dp)

    showHeader()

    spacerHeight(32.dp)

    // The caller's spacing is added after the fixed 32dp; for example, spacing = 56f leaves 88dp
    // below the header in total.
    spacerHeight(spacing.dp)

}

/**
 * Every option is placed in one horizontal Row with 24dp side padding and no scrolling or
 * wrapping, so all items must fit the row width.
 */
@Composable
fun showCards(options: ImmutableList<AdditionalOption>, onClick: (AdditionalOptionType) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        for (option in options) {
            AdditionalOptionItem(
                singleOption = option,
                onOptionClicked = onClick,
                // On the wallet tab's dark backdrop, as the overview's row.
                enabledTextColor = ColorTokens.Light
            )
        }
    }
}

/**
 * Centers an 18dp icon in a 64dp tinted circle above a title and subtitle, both inset 44dp per
 * side so long strings wrap in a narrower centered block.
 */
@Composable
fun showHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        spacerHeight(40.dp)

        TintedIcon(
            colors = IconColors.Neutral,
            iconRes = R.drawable.ic_usdc_eagle,
            modifier = Modifier.size(64.dp),
            iconSize = 18.dp
        )

        spacerHeight(24.dp)

        Text(
            text = stringResource(id = R.string.Money_Description_Title),
            modifier = Modifier.padding(horizontal = 44.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(color = TextPrimary)
        )

        spacerHeight(16.dp)

        Text(
            text = stringResource(id = R.string.Money_Description_Subtitle),
            modifier = Modifier.padding(horizontal = 44.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyText().copy(color = TextSecondary)
        )
    }
}

/**
 * The Box overlays the button on the card: children drawn later sit on top, so the TextButton
 * covers the bottom of the globe image rather than following it.
 */
@Composable
fun showSendCash(onClick: () -> Unit) {
    Box {
        // Modifier order matters: the outer 24dp padding insets the shadow and card, the
        // background paints the rounded card, the clip trims the globe image to the 16dp corners,
        // and the inner padding spaces the content.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .coloredShadowMinimal(16.dp, ShadowColor)
                .background(SurfaceColor, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .padding(horizontal = 20.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.Money_Send_Cash_Title),
                style = MaterialTheme.typography.displaySmall.copy(color = TextPrimary)
            )

            spacerHeight(4.dp)

            Text(
                text = stringResource(id = R.string.Money_Send_Cash_Subtitle),
                style = MaterialTheme.typography.bodyText().copy(color = TextTertiary)
            )

            Image(
                painter = painterResource(id = R.drawable.bg_globe),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillHeight
            )
        }

        // Aligned to BottomCenter of the Box, whose size comes from the Column, and padded 20dp so
        // the button stays inside the card's inner area.
        TextButton(
            modifier = Modifier
                .padding(20.dp)
                .align(Alignment.BottomCenter),
            colors = ButtonStyle.Primary().colors,
            text = stringResource(id = R.string.Money_Send_Cash_Button_Title),
            height = 44.dp,
            onClick = { onClick() }
        )
    }
}

/**
 * Marks a completed suggestion; with a 32dp size and 9dp padding inside the 2dp circular border,
 * the glyph gets 32 − 18 = 14dp.
 */
@Composable
fun showCheckmark() {
    Icon(
        painter = painterResource(id = R.drawable.ic_checkmark),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .border(BorderStroke(2.dp, SuccessColor), CircleShape)
            .padding(9.dp),
        tint = SuccessColor
    )
}

/**
 * The label's style is taken from the Material (not Material 3) typography, which is why that
 * MaterialTheme is written out in full while the file imports the Material 3 one.
 */
@Composable
fun showSuggestions(
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    isUsdcEnabled: Boolean,
    isUsdcClaimed: Boolean,
    didBuyCrypto: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Text(
            text = stringResource(id = R.string.Money_Suggestions_Title).uppercase(),
            style = androidx.compose.material.MaterialTheme.typography.sectionLabel.copy(color = TextSecondary)
        )

        spacerHeight(16.dp)

        // With a 300dp row, the first card takes 0.48 × 300 = 144dp, the second takes 0.96 × 156 ≈
        // 149.8dp, and SpaceBetween places the leftover ≈ 6.2dp between them; without the first
        // card, the second is 0.48 × 300 = 144dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            if (isUsdcEnabled) {
                // Clip comes before clickable so the press ripple follows the rounded corners, and
                // padding comes after it so the whole card, padding included, reacts to taps;
                // tapping this card calls onDismiss.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.48f)
                        .background(
                            if (didBuyCrypto) CardBackgroundCompleted else CardBackground,
                            RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onDismiss() }
                        .padding(16.dp)
                ) {
                    // After a crypto purchase the card switches to the completed background and
                    // shows the checkmark in place of the drop icon, whose 8dp padding leaves a
                    // 16dp glyph.
                    if (didBuyCrypto) {
                        showCheckmark()
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_drop),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .background(SurfaceColor, CircleShape)
                                .padding(8.dp),
                            tint = TextPrimary
                        )
                    }

                    spacerHeight(12.dp)

                    Text(
                        text = stringResource(id = R.string.Money_Suggestions_First_Card_Title),
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyText().copy(color = TextPrimary)
                    )
                }
            }

            // The fraction applies to the width left over by the first card
            Column(
                modifier = Modifier
                    .fillMaxWidth(if (isUsdcEnabled) 0.96f else 0.48f)
                    .background(
                        if (isUsdcClaimed) CardBackgroundCompleted else CardBackground,
                        RoundedCornerShape(16.dp)
                    )
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { onClick() }
                    .padding(16.dp)
            ) {
                // isUsdcClaimed alone drives this card's completed look, independent of
                // isUsdcEnabled, which only decides whether the first card is shown.
                if (isUsdcClaimed) {
                    showCheckmark()
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_bar_chart_filled),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .background(SurfaceColor, CircleShape)
                            .padding(8.dp),
                        tint = TextPrimary
                    )
                }

                spacerHeight(12.dp)

                Text(
                    text = stringResource(id = R.string.Money_Suggestions_Second_Card_Title),
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyText().copy(color = TextPrimary)
                )
            }
        }
    }
}
