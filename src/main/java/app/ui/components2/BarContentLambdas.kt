package app.ui.components2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* Lambdas */
internal object BarContentLambdas {
  /* Empty content slot */
  val barContent: @Composable ColumnScope.(Modifier) -> Unit = {}
}
