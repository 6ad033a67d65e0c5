/*
 * Draws one token card: a rounded, shadowed surface of fixed height whose whole content area
 * reports the token's symbol when clicked. The top row holds the icon on the left and a coloured
 * price-change badge on the right. ItemLabels sits underneath with the name and the balance.
 * Because the column uses SpaceBetween, the icon row stays at the top and the labels stay at the
 * bottom of the 190 dp card. The second ItemLabels overload runs the same labels with a composer
 * and change flags supplied explicitly.
 */
package app.tokens.ui2

import token.Token.Symbol as TokenSymbol
import app.ui.components2.VerticalSpacer
import app.ui.color.parseColorOrDefault
import app.ui.compose2.badgeText
import androidx.compose.foundation.Image
import app.ui.components2.rippleClickable
import app.ui.compose2.ColorTokens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.modifiers.coloredShadow
import coil.compose.rememberImagePainter
import ui.viewstate.TokenGridItem

@Composable
fun ItemRow(modifier: Modifier, item: TokenGridItem, onClick: (TokenSymbol) -> Unit) {
    // The caller's modifier comes first, so the weight and start padding from the grid apply
    // before fillMaxWidth and the fixed height.
    Surface(
        modifier = modifier.fillMaxWidth().height(190.dp).coloredShadow(),
        shape = RoundedCornerShape(12.dp),
        color = ColorTokens.surface,
    ) {

        // The click handler is applied before the padding, so the ripple and the tap area cover
        // the padded edges as well.
        Column(
            modifier = Modifier.rippleClickable(onClick = {
                onClick(item.tokenSymbol)
            }).padding(start = 12.dp, bottom = 12.dp, end = 12.dp, top = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the badge against the right edge, whatever the icon width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon is loaded from item.icon through Coil's painter, and the item's name
                // serves as its accessibility description.
                Image(
                    painter = rememberImagePainter(item.icon),
                    contentDescription = item.name,
                    modifier = Modifier.size(60.dp),
                )

                // The item supplies both the badge background and its text colour, so it alone
                // decides how a rise or a fall looks.
                Box(
                    modifier = Modifier.background(
                        color = item.priceChangeBackgroundColor,
                        shape = RoundedCornerShape(8.dp),
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 6.dp),
                        text = item.priceChangePercent,
                        style = MaterialTheme.typography.badgeText.copy(color = item.priceChangeColor),
                    )
                }
            }

            // The labels end up at the bottom of the card because the column uses SpaceBetween.
            ItemLabels(item)
        }
    }
}

@Composable
private fun ItemLabels(item: TokenGridItem) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name colour is resolved by parseColorOrDefault from ColorTokens.primaryText and the
        // token's own primary colour. The end padding keeps the ellipsis clear of the card edge.
        Text(
            modifier = Modifier.padding(end = 12.dp),
            text = item.name,
            style = MaterialTheme.typography.h3.copy(color = parseColorOrDefault(ColorTokens.primaryText, item.tokenPrimaryColor)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        VerticalSpacer(4.dp)
        // A long balance is cut to one line with an ellipsis, as the name is.
        Text(
            text = item.userBalance,
            style = MaterialTheme.typography.h3.copy(color = ColorTokens.secondaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * [ItemLabels] in the form its restart lambda (CalneVikLambda) calls it: with the composer and the
 * change flags handed in, outside a composable context.
 */
@JvmName("itemLabelsRestart")
fun ItemLabels(item: TokenGridItem, composer: Composer, changed: Int) {
    // Wrapping the call in a composable lambda lets the next line invoke it with the given
    // composer instead of an enclosing composition.
    val content: @Composable () -> Unit = { ItemLabels(item) }
    // The cast calls the lambda directly with the caller's composer and change flags.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
