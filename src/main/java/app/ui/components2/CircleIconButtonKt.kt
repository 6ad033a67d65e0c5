package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** components.CircleIconButton in the form the grant screens call it: [tint] colours [icon]. */
@Composable
fun CircleIconButton(
  backgroundColor: Color,
  tint: Color,
  onClick: () -> Unit,
  icon: Int,
  modifier: Modifier = Modifier,
) = components.CircleIconButton(modifier = modifier, iconColor = tint, backgroundColor = backgroundColor, onClick = onClick, iconRes = icon)
