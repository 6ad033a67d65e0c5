package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* Lambdas */
internal object BarContentLambdas {
  /* Empty content slot */
  val barContent: @Composable q0.n_2.(Modifier) -> Unit = {}
}
