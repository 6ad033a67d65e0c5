/*
 * Draws the right column of a card from top to bottom: a badge image, then a row holding a
 * currency symbol and a bordered box with the amount, then a bottom gap. Content comes from
 * RightSectionViewState and every dimension comes from RightSectionSizes, so one layout serves any
 * scale the caller picks, such as DefaultSizes or scale(factor).
 */
package app.grant2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.rubikFontFamily
import com.lanbetor.R

@Composable
fun RightSection(modifier: Modifier = Modifier, state: RightSectionViewState, sizes: RightSectionSizes) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // Padding comes before size, so it sits outside the badge's box; with the defaults the badge
    // takes 20 + 56 = 76 dp of height and is pushed to the column's end edge.
    Image(
      painter = painterResource(id = state.badgeRes),
      contentDescription = null,
      modifier = Modifier
        .padding(top = sizes.badgeStartPadding, end = sizes.badgeEndPadding)
        .size(width = sizes.badgeWidth, height = sizes.badgeHeight)
        .align(Alignment.End)
    )

    spacerHeight(sizes.badgeAmountPadding)

    // Aligned to the end with its own end padding, so the amount group lines up under the badge
    // rather than at the start.
    Row(
      modifier = Modifier
        .align(Alignment.End)
        .padding(end = sizes.amountEndPadding),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Start
    ) {
      // This per-child alignment overrides the row's Top alignment, centring the symbol against
      // the taller amount box.
      Text(
        modifier = Modifier.align(Alignment.CenterVertically),
        text = stringResource(id = R.string.Grant_Card_Lanbetor_Symbol),
        style = TextStyle(
          color = ColorTokens.currencySymbolColor,
          fontSize = sizes.amountCurrencyTextSizes.fontSize,
          fontWeight = FontWeight.Normal,
          fontFamily = rubikFontFamily,
          lineHeight = sizes.amountCurrencyTextSizes.lineHeight
        )
      )

      spacerWidth(sizes.amountCurrencyPadding)

      // The box has a fixed size (64 × 32 dp by default), so a long amount cannot widen the row;
      // its border uses the amount colour at 20% alpha.
      Box(
        modifier = Modifier
          .size(width = sizes.amountBoxWidth, height = sizes.amountBoxHeight)
          .border(width = sizes.amountBoxBorderSize, color = ColorTokens.amountColor.copy(alpha = 0.2f), shape = RectangleShape),
        contentAlignment = Alignment.TopStart
      ) {
        // A null amount becomes an empty string, leaving the bordered box empty; a long amount is
        // cut to one line with an ellipsis, and Center overrides the box's TopStart.
        Text(
          modifier = Modifier.align(Alignment.Center),
          text = state.amount ?: "",
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = TextStyle(
            color = ColorTokens.amountColor,
            fontSize = sizes.amountTextSizes.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            lineHeight = sizes.amountTextSizes.lineHeight
          )
        )
      }
    }

    // Adds space below the amount row as the column's last child.
    spacerHeight(sizes.amountSignaturePadding)
  }
}
