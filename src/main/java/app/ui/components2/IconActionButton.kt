package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A round 36dp button on [backgroundColor] showing the drawable [drawableRes] tinted [tint], for
 * the actions of an app bar (back, close).
 */
@Composable
fun IconActionButton(
    tint: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
    @DrawableRes drawableRes: Int,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .background(shape = CircleShape, color = backgroundColor)
            .size(36.dp),
    ) {
        Icon(painter = painterResource(id = drawableRes), contentDescription = null, tint = tint)
    }
}
