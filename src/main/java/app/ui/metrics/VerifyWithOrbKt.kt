/*
 * Two composables render the same tappable orb prompt: an orb image with a centered title and
 * subtitle, plus an arrow icon pinned to the top-right corner. VerifyWithOrbCard lets the caller
 * override both texts, which default to string resources. It frames the content in a bordered
 * rounded box with a shadowed inner surface. VerifyWithOrbButton always uses the resource texts
 * and ends with a full-width divider. Neither holds state, and both only forward taps to the
 * caller's onClick.
 */
package app.ui.metrics

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components2.clickable
import app.ui.compose2.ColorTokens
import app.ui.theme.appTypography
import app.ui.compose2.subtitleTextStyle
import app.ui.modifiers.coloredShadow
import com.lanbetor.R

/**
 * The title and subtitle defaults are resolved during composition, so a caller that passes only
 * onClick gets the resource text.
 */
@Composable
public fun VerifyWithOrbCard(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.World_Id_Tab_Verify_With_Orb_Title),
    subtitle: String = stringResource(R.string.World_Id_Tab_Verify_With_Orb_Subtitle),
    onClick: () -> Unit
) {
    // Clip comes before clickable, so the tap ripple follows the 20dp rounded corners instead of a
    // square; the 4dp border reuses that same shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .clickable { onClick() }
            .border(4.dp, ColorTokens.outline, RoundedCornerShape(20.dp))
    ) {
        // The 8dp padding insets the inner surface from the outer border and leaves room for the
        // shadow's 10dp blur and 4dp spread. The background is applied after the shadow, so the
        // surface is drawn over it.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .coloredShadow(color = ColorTokens.textSecondary, blurRadius = 10.dp, spread = 4.dp)
                .background(ColorTokens.surface, RoundedCornerShape(16.dp))
        ) {
            // Padding comes after size, so of the 34dp box the arrow drawing gets only 22dp,
            // shifted 12dp away from the top and right edges.
            Image(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(34.dp)
                    .padding(top = 12.dp, end = 12.dp),
                painter = painterResource(R.drawable.arrow_up_right),
                contentDescription = "arrow"
            )
            // The 30dp horizontal padding keeps centered text clear of the surface edges.
            Column(
                modifier = Modifier.padding(horizontal = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                Image(
                    modifier = Modifier.size(100.dp),
                    painter = painterResource(R.drawable.img_verification_orb),
                    contentDescription = "orb",
                )
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = appTypography.h3.copy(
                        color = ColorTokens.textPrimary
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    style = subtitleTextStyle(appTypography).copy(
                        color = ColorTokens.textSecondary
                    )
                )
                // The 30dp bottom spacer is larger than the 10dp gaps above, leaving extra room
                // under the subtitle.
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}

@Composable
public fun VerifyWithOrbButton(onClick: () -> Unit) {
    // Unlike the card, this box has no border, no inner shadow and no fillMaxWidth, and its
    // corners are 12dp.
    Box(
        modifier = Modifier
            .background(ColorTokens.surface, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() },
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(34.dp)
                .padding(top = 12.dp, end = 12.dp),
            painter = painterResource(R.drawable.arrow_up_right),
            contentDescription = "arrow",
        )
        // This column has no padding; only the subtitle text below is inset horizontally.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                modifier = Modifier.size(100.dp),
                painter = painterResource(R.drawable.img_verification_orb),
                contentDescription = "orb",
            )
            // The title and subtitle are always read from resources here, so this variant cannot
            // show custom text.
            Text(
                text = stringResource(R.string.World_Id_Tab_Verify_With_Orb_Title),
                textAlign = TextAlign.Center,
                style = appTypography.h3.copy(
                    color = ColorTokens.textPrimary
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.World_Id_Tab_Verify_With_Orb_Subtitle),
                modifier = Modifier.padding(horizontal = 30.dp),
                textAlign = TextAlign.Center,
                style = subtitleTextStyle(appTypography).copy(
                    color = ColorTokens.textSecondary
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The 1dp divider closes the content 16dp below the subtitle.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ColorTokens.outline,
                thickness = 1.dp
            )
        }
    }
}
