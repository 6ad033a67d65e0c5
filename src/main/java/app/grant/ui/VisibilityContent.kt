package app.grant.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.grant.card.DorraLorInfo

/**
 * Runs with an AnimatedVisibilityScope receiver that this body does not use, and shows GrantHeader for the collapsed
 * info.
 */
class VisibilityContent(
  private val state: DorraLorInfo,
  private val onDismiss: () -> Unit,
  private val onConfirm: () -> Unit
) :
  @Composable (AnimatedVisibilityScope) -> Unit{
  
  @Composable override operator fun invoke(scope: AnimatedVisibilityScope) {
    GrantHeader(state.collapsedInfo , onDismiss, onConfirm)
  }
}
