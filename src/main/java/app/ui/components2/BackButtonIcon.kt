package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lanbetor.R

/** The round back button of a page header: the back arrow in [iconColor] on a [backgroundColor] circle. */
@Composable
fun ButtonIcon(
    iconColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = IconActionButton(
    tint = iconColor,
    backgroundColor = backgroundColor,
    onClick = onClick,
    drawableRes = R.drawable.ic_back,
    modifier = modifier,
)
