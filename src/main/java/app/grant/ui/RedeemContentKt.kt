/*
 * Renders a redeem card for reserved grants, driven entirely by a RedeemReservedGrantsCardData
 * value with no local state. RedeemCard stacks an expandable title and description above a
 * RedeemHeader row, and that section is shown only while data.isExpanded is true. RedeemHeader
 * lays out a logo, the RedeemDetails amounts and a ChevronRow from left to right. Tapping anywhere
 * on the header passes data.activeGrantId to the caller's onRedeemClicked callback. RedeemDetails
 * is a RowScope extension, so it can only be called inside a Row such as RedeemHeader's.
 */
package app.grant.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.unit.dp
import app.grant.card.RedeemReservedGrantsCardData
import app.signature2.GrantId
import app.ui.components2.clickableItem
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.captionStyle
import app.ui.compose2.descriptionStyle
import app.ui.compose2.labelStyle
import com.lanbetor.R

@Composable
fun ChevronRow(data: RedeemReservedGrantsCardData) {
    // Shows the redeem label followed by a chevron badge. RedeemHeader places this row after the
    // weighted details column, which pushes it to the right end.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = data.redeemLabel,
            style = MaterialTheme.typography.labelStyle.copy(color = ColorTokens.highlight)
        )

        spacerWidth(8.dp)

        // Round badge holding the chevron
        Box(
            modifier = Modifier
                .background(ColorTokens.outline, CircleShape)
                .size(24.dp)
        ) {
            // The 10dp icon is centred inside the 24dp circular badge with align, which is
            // available because the icon sits in the Box's scope.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "Chevron icon",
                modifier = Modifier
                    .size(10.dp)
                    .align(Alignment.Center),
                tint = ColorTokens.highlight,
            )
        }
    }
}

@Composable
fun RedeemCard(
    data: RedeemReservedGrantsCardData,
    onRedeemClicked: (GrantId) -> Unit
) {
    // Modifier order matters here. The 24dp horizontal padding comes before background and border,
    // so the card is inset from the screen edges. The last 6dp padding keeps the header clear of
    // the 3dp border. animateContentSize smooths the height change when the expandable section
    // appears or disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = 24.dp)
            .background(ColorTokens.cardBackground, RoundedCornerShape(24.dp))
            .border(3.dp, ColorTokens.outline, RoundedCornerShape(24.dp))
            .padding(6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and description appear only while data.isExpanded is true. The header below them
        // is always shown.
        AnimatedVisibility(visible = data.isExpanded) {
            Column {

                spacerHeight(20.dp)

                Text(
                    text = data.title,
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = ColorTokens.textPrimary
                    )
                )

                spacerHeight(8.dp)

                Text(
                    text = data.description,
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    style = MaterialTheme.typography.descriptionStyle.copy(
                        color = ColorTokens.textSecondary
                    )
                )

                spacerHeight(20.dp)
            }
        }

        RedeemHeader(data = data, onRedeemClicked = onRedeemClicked)
    }
}

@Composable
fun RedeemHeader(
    data: RedeemReservedGrantsCardData,
    onRedeemClicked: (GrantId) -> Unit
) {
    // Clip follows background, so whatever the later modifiers draw, such as click feedback, stays
    // inside the 20dp rounded shape. The click handler reads data.activeGrantId from the data
    // passed to this composition.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.rowBackground, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .clickableItem(
                onClick = {
                    onRedeemClicked.invoke(data.activeGrantId)
                }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_lanbetor_filled),
            contentDescription = "Nimbus logo",
            modifier = Modifier.size(40.dp)
        )

        // Called here so its RowScope weight can claim the space left between the logo and the
        // chevron.
        RedeemDetails(data = data)

        ChevronRow(data = data)
    }
}

@Composable
fun RowScope.RedeemDetails(data: RedeemReservedGrantsCardData) {
    // weight(1f, fill = true) gives this column all the width that remains after the 40dp logo,
    // the chevron row and the two 12dp gaps. A long amount therefore takes less room rather than
    // pushing the chevron out.
    Column(modifier = Modifier.weight(1f, fill = true)) {
        Text(
            text = data.reservedAmountInWLD,
            style = MaterialTheme.typography.titleMedium.copy(
                color = ColorTokens.textPrimary
            )
        )

        // The USD line and its 2dp gap are both skipped when showUSDValue is false, leaving only
        // the WLD amount.
        if (data.showUSDValue) {
            spacerHeight(2.dp)

            Text(
                text = data.reservedAmountInUSD,
                style = MaterialTheme.typography.captionStyle.copy(
                    color = ColorTokens.textSecondary
                )
            )
        }
    }
}
