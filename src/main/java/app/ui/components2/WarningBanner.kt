/*
 * Shows a full-width warning card with a tinted circular icon on the left and a title above a
 * subtitle on the right, all coloured from the app palette.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import theme.AppColors
import theme.secondaryTextStyle

@Composable
fun WarningBanner(modifier: Modifier = Modifier, title: String, subtitle: String){
    // The first padding is an outer margin outside the rounded background and the second is
    // spacing inside it; the caller's modifier is chained after both, so it applies inside the
    // padded card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(AppColors.warningBackground, RoundedCornerShape(16.dp))
            .padding(16.dp)
            .then(modifier),
        verticalAlignment = Alignment.Top
    ){
        // The 36dp circle with 9dp padding on each side leaves 18dp for the glyph.
        Icon(
            painter = painterResource(id = R.drawable.ic_warning_small),
            contentDescription = "Warning icon",
            modifier = Modifier
                .size(36.dp)
                .background(AppColors.warningIconBackground, CircleShape)
                .padding(9.dp),
            tint = AppColors.warningIconTint
        )
        spacerWidth(12)
        // Filling the width takes what is left after the icon and spacer, so long title or
        // subtitle text wraps within the card.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Only the colour is replaced, so the theme's subtitle2 still sets size and weight.
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle2.copy(color = AppColors.textPrimary)
            )
            spacerHeight(8)
            Text(
                text = subtitle,
                style = MaterialTheme.typography.secondaryTextStyle().copy(color = AppColors.textSecondary)
            )
        }
    }
}
