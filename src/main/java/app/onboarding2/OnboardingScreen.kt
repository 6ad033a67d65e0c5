/*
 * Draws an onboarding card from a CurrencyStats value: a logo, a title, a subtitle, a tappable
 * "learn more" row and two stat rows, stacked inside one rounded column. Each piece of text goes
 * through a String extension composable that fixes its style, colour and alignment.
 * OnboardingScreen sets the top-to-bottom order, and the card is the only piece that takes a click
 * callback.
 */
package app.onboarding2

import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.metrics2.CurrencyStats
import app.metrics2.CurrencyStatsElementData
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.components2.rippleClickable
import app.ui.compose2.ColorTokens
import app.ui.compose2.captionStyle
import app.ui.compose2.linkStyle
import com.lanbetor.R

/**
 * Padding comes before background, so the rounded fill is inset 24dp on each side instead of
 * reaching the screen edges.
 */
val headerModifier: Modifier = Modifier
    .fillMaxWidth(1.0f)
    .padding(horizontal = 24.dp)
    .background(ColorTokens.headerBackground, RoundedCornerShape(16.dp))

// Circular background behind the chevron of the clickable row.
val rowModifier: Modifier = Modifier
    .padding(vertical = 12.dp)
    .background(ColorTokens.rowBackground, CircleShape)
    .size(24.dp)

/**
 * The padding has no bottom side, so the stat rows stack with 4dp gaps between them.
 * OnboardingScreen adds a 4dp spacer after the last row to give it the same gap.
 */
val footerModifier: Modifier = Modifier
    .fillMaxWidth(1.0f)
    .padding(start = 4.dp, top = 4.dp, end = 4.dp)
    .background(ColorTokens.footerBackground, RoundedCornerShape(12.dp))

@Composable
fun String.DescriptionText() {
    Text(
        this,
        style = MaterialTheme.typography.linkStyle().copy(color = ColorTokens.accentText)
    )
}

/**
 * End alignment keeps the value flush right, above the caption in the right-hand column of
 * BodySection.
 */
@Composable
fun String.ValueText() {
    Text(
        this,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.titleMedium.copy(color = ColorTokens.primaryText)
    )
}

@Composable
fun String.CaptionText() {
    Text(
        this,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.captionStyle().copy(color = ColorTokens.secondaryText)
    )
}

/**
 * The 24dp start padding moves the label in from the rounded left edge of its footer background.
 */
@Composable
fun String.BodyText() {
    Text(
        this,
        modifier = Modifier.padding(start = 24.dp),
        style = MaterialTheme.typography.titleMedium.copy(color = ColorTokens.primaryText)
    )
}

@Composable
fun ConditionalLogo(showLogo: Boolean) {
    // When showLogo is false nothing is emitted, not even the 2dp spacer, so the value starts
    // flush.
    if (showLogo) {
        Icon(
            painterResource(R.drawable.ic_logo_no_padding),
            "Acme symbol",
            Modifier.size(12.dp),
            tint = ColorTokens.primaryText
        )
        HorizontalSpacer(2.dp)
    }
}

@Composable
fun String.ClickableRowComponent(onClick: () -> Unit) {
    // Clip runs before rippleClickable, so the ripple stays inside the rounded shape. Padding
    // comes after it, so the padded area also takes taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .rippleClickable { onClick() }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inside the Row lambda, plain `this` is the RowScope, so the label is needed to reach the
        // String receiver.
        this@ClickableRowComponent.DescriptionText()
        HorizontalSpacer(8.dp)
        // The chevron has a null content description, so the link text alone gives the row its
        // meaning.
        Box(modifier = rowModifier) {
            Icon(
                painterResource(R.drawable.ic_chevron_right),
                null,
                Modifier.size(12.dp).align(Alignment.Center),
                tint = ColorTokens.accentText
            )
        }
    }
}

@Composable
fun String.SubtitleText() {
    // The wide 52dp horizontal padding narrows the centred subtitle so that it wraps well inside
    // the card.
    Text(
        this,
        modifier = Modifier.padding(horizontal = 52.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge.copy(color = ColorTokens.primaryText)
    )
}

@Composable
fun String.TitleText() {
    Text(
        this,
        style = MaterialTheme.typography.displayMedium.copy(color = ColorTokens.primaryText)
    )
}

@Composable
fun CurrencyStatsElementData.BodySection() {
    // SpaceBetween pushes the label to the left and the value column to the right of the row.
    Row(
        modifier = footerModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        label.BodyText()
        Column(
            modifier = Modifier.padding(vertical = 20.dp).padding(end = 16.dp),
            horizontalAlignment = Alignment.End
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ConditionalLogo(showLogo)
                value.ValueText()
            }
            VerticalSpacer(4.dp)
            caption.CaptionText()
        }
    }
}

@Composable
fun OnboardingScreen(
    onLanbetorLearnMoreCLicked: () -> Unit,
    state: CurrencyStats
) {
    // Every section, including both stat rows, lives inside this single card because the whole
    // column uses headerModifier.
    Column(
        modifier = headerModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(52.dp)
        LogoIcon()
        VerticalSpacer(32.dp)
        state.title.TitleText()
        VerticalSpacer(16.dp)
        state.subtitle.SubtitleText()
        VerticalSpacer(24.dp)
        state.learnMoreLabel.ClickableRowComponent(onLanbetorLearnMoreCLicked)
        VerticalSpacer(48.dp)
        state.firstRow.BodySection()
        state.secondRow.BodySection()
        VerticalSpacer(4.dp)
    }
}

@Composable
fun LogoIcon() {
    // The logo is drawn at 45dp with no content description, while ConditionalLogo shows the same
    // drawable at 12dp with a label.
    Icon(
        painterResource(R.drawable.ic_logo_no_padding),
        null,
        Modifier.size(45.dp),
        tint = ColorTokens.primaryText
    )
}
