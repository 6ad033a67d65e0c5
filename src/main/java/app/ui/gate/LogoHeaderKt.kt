/*
 * Draws a logo icon above a title and an optional subtitle, stacked in a column offset from the
 * top.
 */
package app.ui.gate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import com.lanbetor.R

@Composable
public fun LogoHeader(modifier: Modifier = Modifier, iconRes: Int = R.drawable.ic_logo_no_padding, iconColors: IconColors, title: String, subtitle: String? = null, topSpacing: Dp = 132.dp) {
    // The caller's modifier comes first, then topSpacing (132 dp by default) above and 48 dp on
    // each side inside it.
    Column(
        modifier = modifier.padding(top = topSpacing).padding(horizontal = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to the start, so the icon is centered on its own while the
        // texts fill the width and center their lines.
        TintedIcon(iconRes = iconRes, colors = iconColors, modifier = Modifier.align(Alignment.CenterHorizontally))
        spacerWidth(32)
        Text(text = title, modifier = Modifier.fillMaxWidth(), style = MaterialTheme.typography.displayLarge.copy(color = ColorTokens.titleText), textAlign = TextAlign.Center)
        // A null subtitle skips both the 16 spacer and the text, leaving no extra gap below the
        // title.
        if (subtitle != null) {
            spacerWidth(16)
            Text(text = subtitle, modifier = Modifier.fillMaxWidth(), style = MaterialTheme.typography.titleSmall.copy(color = ColorTokens.subtitleText), textAlign = TextAlign.Center)
        }
    }
}
