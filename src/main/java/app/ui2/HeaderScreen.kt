/*
 * Shows drawPrimarySpinner, called with strokeWidth 3, centered inside a fixed 24 dp square box.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.drawPrimarySpinner

@Composable
fun HeaderScreen() {
  Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
    drawPrimarySpinner(strokeWidth = 3)
  }
}
