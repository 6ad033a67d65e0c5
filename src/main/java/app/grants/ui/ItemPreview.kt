/*
 * Holds grid item content that only calls spacerWidth(30) and draws nothing else.
 */
package app.grants.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.ui.components2.spacerWidth

internal object ItemPreview {
  val itemContent: @Composable LazyGridItemScope.() -> Unit = {
    spacerWidth(30)
  }
}
