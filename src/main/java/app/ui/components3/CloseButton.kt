package app.ui.components3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.modifiers.clickableArea
import com.lanbetor.R

/**
 * Renders a circular close button with a centered "close" icon.
 *
 * The icon sits in a 36dp circle with a filled background and 12dp inner padding;
 * the whole circle is clickable.
 *
 * @param modifier [Modifier] applied to the button.
 * @param onClick Optional callback triggered when the button is clicked.
 *                Defaults to a no-op implementation.
 */
@Composable
fun CloseButton(
    modifier: Modifier,
    onClick: () -> Unit = NoOpCallback.instance
) {
    // Padding comes last, so the background and click area span the full 36dp circle while the
    // icon draws in 12dp (36 − 2 × 12).
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "",
        modifier = modifier
            .size(36.dp)
            .background(ColorTokens.ColorBorderInfillOutlineAndStrokeDefault, CircleShape)
            .clip(CircleShape)
            .clickableArea { onClick() }
            .padding(12.dp),
        tint = ColorTokens.ColorAccentBlackBase
    )
}
