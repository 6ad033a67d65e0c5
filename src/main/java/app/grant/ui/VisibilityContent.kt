package app.grant.ui

import androidx.compose.runtime.Composable
import app.grant.card.DorraLorInfo
import k0.w_2

/**
 * Runs with a w_2 receiver that this body does not use, and shows GrantHeader for the collapsed
 * info.
 */
class VisibilityContent(
  private val state: DorraLorInfo,
  private val onDismiss: () -> Unit,
  private val onConfirm: () -> Unit
) :
  @Composable w_2.() -> Unit{
  
  @Composable override operator fun w_2.invoke() {
    GrantHeader(state.collapsedInfo , onDismiss, onConfirm)
  }
}
