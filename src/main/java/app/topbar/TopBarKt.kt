/*
 * Top bar spanning the full width, with a back button that calls onBackClicked and a centred
 * title. Both use the foreground color token.
 */
package app.topbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components2.BackButton
import app.ui.compose2.ColorTokens
import com.lanbetor.R

@Composable
public fun TopBar(
    onBackClicked: () -> Unit,
    topBarTitle: String,
    @DrawableRes iconRes: Int = R.drawable.ic_back,
) {
    // Box overlays its children, so the button keeps the default top-start position while the
    // title is centred across the whole width.
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        BackButton(
            iconColor = ColorTokens.foreground,
            backgroundColor = ColorTokens.iconBackground,
            onClick = onBackClicked,
            iconRes = iconRes,
        )
        // Copying subtitle1 changes only its color; size and weight still come from the theme.
        Text(
            text = topBarTitle,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.foreground),
        )
    }
}
