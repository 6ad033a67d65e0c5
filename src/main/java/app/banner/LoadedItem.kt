/*
 * Draws one row of the claimed-rewards summary, taking the icon URL, text and colour from the view
 * state.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import ui.viewstate.TokenClaimedRewardsSummaryViewState

/** One line of the claimed-rewards summary: the token's icon, then the claimed amount in its colour. */
@Composable
fun renderLoadedItem(modifier: Modifier, state: TokenClaimedRewardsSummaryViewState) {
    // Centring vertically keeps the 32dp icon and the amount text aligned on their middles,
    // whatever the text height.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Coil loads state.iconUrl, but Modifier.size fixes the icon at 32dp, so the row's layout
        // does not depend on the loaded image.
        Image(
            painter = rememberImagePainter(state.iconUrl),
            contentDescription = "Token",
            modifier = Modifier.size(32.dp),
        )
        Spacer(Modifier.width(12.dp))
        // Only subtitle1's colour is replaced, by the state's colour; size and weight stay the
        // theme's.
        Text(
            text = state.text,
            style = MaterialTheme.typography.subtitle1.copy(color = state.color),
        )
    }
}
