/*
 * Draws a round 36 dp icon button showing the shared back icon and calls onClick when tapped.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

@Composable
fun clickButton(modifier: Modifier, onClick: () -> Unit) {
  // Padding comes before background, so the 20 dp end gap stays outside the circle and the button
  // takes 56 dp of width in all.
  val internalModifier = modifier
    .padding(end = 20.dp)
    .background(color = ColorTokens.buttonBackground, shape = CircleShape)
  IconButton(
    onClick = onClick,
    modifier = internalModifier.size(36.dp),
    content = ComposableCache.BACK_ICON_CONTENT
  )
}
