package app.grants.ui

import androidx.compose.runtime.Composable
import app.ui.components2.spacerWidth
import s0.v_2

internal object ItemPreview {
  /**
   * Only adds a spacer of width 30 and draws nothing else.
   */
  val itemContent: @Composable v_2.() -> Unit = {
    spacerWidth(30)
  }
}
