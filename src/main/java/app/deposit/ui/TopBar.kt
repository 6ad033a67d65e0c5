/*
 * Draws a full-width top bar that layers a back button and a centred title inside one Box, both
 * coloured with ColorTokens.contentPrimary.
 */
package app.deposit.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lanbetor.R
import app.ui.components2.BackButton
import app.ui.compose2.ColorTokens

@Composable
fun TopBar(
  onBackClicked: () -> Unit,
  topBarTitle: String,
  @DrawableRes backIcon: Int = R.drawable.ic_back,
) {
  // Box stacks its children, so the back button keeps its default top-start position while the
  // title is centred across the full width, whatever the button's size.
  Box(
    modifier = Modifier.fillMaxWidth(),
  ) {
    BackButton(
      iconColor = ColorTokens.contentPrimary,
      onClick = onBackClicked,
      iconRes = backIcon,
    )

    Text(
      text = topBarTitle,
      modifier = Modifier.align(Alignment.Center),
      style = MaterialTheme.typography.subtitle1.copy(
        color = ColorTokens.contentPrimary,
      ),
    )
  }
}
