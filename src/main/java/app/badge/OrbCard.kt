package app.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import com.lanbetor.R

/**
 * The orb-verified ID card as a still picture, at the card's proportions and as wide as its
 * container: the verified front artwork on a dark card, or the not-verified one on a light card.
 * Without [imageExists] only the card surface is drawn; an inactive card is dimmed.
 */
@Composable
fun OrbCard(verified: Boolean, imageExists: Boolean, active: Boolean) {
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(0.725f)
            .alpha(if (active) 1f else 0.5f)
            .clip(RoundedCornerShape(20.dp))
            .background(if (verified) ColorTokens.textPrimary else ColorTokens.surface)
    ) {
        if (imageExists) {
            Image(
                painter = painterResource(
                    if (verified) R.drawable.worldid_verified_front else R.drawable.worldid_notverified_front
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
