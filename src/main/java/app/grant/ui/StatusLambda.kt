/*
 * Captures a grant state, the info and a color state so StatusBanner can be passed and rendered
 * later as a parameterless composable lambda.
 */
package app.grant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.grant.card.DorraLorInfo

internal class StatusLambda(
  private val item: GrantState,
  private val state: DorraLorInfo,
  private val colors: State<Color>,
) :
  @Composable () -> Unit {

  @Composable override fun invoke() {
    StatusBanner(item, state, colors)
  }
}
