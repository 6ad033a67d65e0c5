/*
 * Lays out a token amount as a row with the icon and the figure, and an optional caption line
 * under it, all stacked in one column.
 */
package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.image.IconSource
import app.ui.style.AmountStyle
import app.ui.theme.amountStyle
import app.ui.theme.labelStyle

/**
 * A token amount: the token's [icon] and the [amount] in [color], sized by [style], with an
 * optional [caption] (such as its value in another currency) under it.
 */
@Composable
fun TokenAmount(icon: IconSource, amount: String, caption: String?, color: Color, style: AmountStyle) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An icon given as a resource is drawn at style.iconSize with no content description,
            // so accessibility services pass over it.
            when (icon) {
                is IconSource.Resource -> Image(painterResource(icon.id), contentDescription = null, modifier = Modifier.size(style.iconSize))
            }
            spacerWidth(8.dp)
            // The line height follows the font size at 1.2 times, so a 34 sp amount gets a 40.8 sp
            // line.
            Text(
                text = amount,
                style = MaterialTheme.typography.amountStyle.copy(color = color, fontSize = style.fontSize, lineHeight = style.fontSize * 1.2f),
            )
        }
        // With a null caption the 4 dp gap is left out too, so the column ends right at the amount
        // row.
        if (caption != null) {
            spacerHeight(4.dp)
            Text(text = caption, style = MaterialTheme.typography.labelStyle.copy(color = ColorTokens.textSecondary))
        }
    }
}
