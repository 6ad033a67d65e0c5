/*
 * Draws a 36.dp circular icon button that shows a tinted drawable and calls onClick when pressed.
 * Every parameter has a default, so callers may pass none and get the standard close look with a
 * 20.dp end gap.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import com.lanbetor.R
import app.ui.compose2.ColorTokens

/**
 * endPadding is a plain Float turned into dp, so 20f gives 20.dp of space on the end side.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    iconColor: Color = ColorTokens.closeIconTint,
    backgroundColor: Color = ColorTokens.closeButtonBackground,
    onClick: () -> Unit = { },
    endPadding: Float = 20f,
    iconRes: Int = R.drawable.ic_close_white,
) {
    // Padding comes before background and size, so the circle stays 36.dp across and the end gap
    // lies outside it, unpainted.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(end = endPadding.dp)
            .background(backgroundColor, CircleShape)
            .size(36.dp),
        content = {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = "Close",
                tint = iconColor,
            )
        }
    )
}
