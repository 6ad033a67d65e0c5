/*
 * Lays out background icons in a horizontal lazy row in which each icon overlaps its neighbour.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import app.ui.state3.Background

@Composable
internal fun IconRow(
  modifier: Modifier = Modifier,
  icons: List<Background<*>>,
  spacing: Dp,
) {
  /* Neighbouring items overlap by 18% of the given size */
  val itemSpacing = 0.18f * spacing
  // Negative spacing pulls each item back over the previous one. For example, spacing 40.dp gives
  // itemSpacing 7.2.dp of overlap.
  LazyRow(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(-itemSpacing),
  ) {
    items(icons) { icon ->
      IconRowItem(icon, spacing, itemSpacing)
    }
  }
}
