/*
 * Renders the claim button area, where a popup message and a text button are both driven by one
 * ClaimButtonState. Clicks on the button go straight to the caller's onClick.
 */
package app.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.TextButton
import app.ui.components2.messageButtonPopup
import ui.viewstate.ClaimButtonState
import ui.viewstate.enabled
import ui.viewstate.label
import ui.viewstate.popupMessage
import ui.viewstate.showPopup
import app.ui.compose2.ColorTokens

@Composable
fun FooterContent(
  modifier: Modifier = Modifier,
  state: ClaimButtonState,
  onClick: () -> Unit = {},
) {
  // Box stacks its children in the same area, so the popup and the button overlap; the button
  // comes later and is drawn on top.
  Box(modifier = modifier.fillMaxSize()) {
    messageButtonPopup(
      show = state.showPopup,
      message = state.popupMessage,
      color = ColorTokens.Primary,
      textColor = ColorTokens.OnPrimary,
      elevation = 0.dp,
    )

    // isLoading is fixed to false, so only label and enabled from the state change the button.
    TextButton(
      text = state.label,
      enabled = state.enabled,
      elevation = 0.dp,
      isLoading = false,
      onClick = onClick,
    )
  }
}
