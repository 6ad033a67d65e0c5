/*
 * Holds one shared composable lambda that draws the grant badge drawable as an icon tinted with
 * the shared icon tint token.
 */
package app.claim

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import com.lanbetor.R

internal object PlaceholderComposables {

  /**
   * Padding comes before size, so the 26 dp horizontal and 10 dp vertical padding wraps the 42 dp
   * icon, giving about 94 by 62 dp when the parent's constraints allow it.
   */
  val logoContent: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_grant_badge),
      contentDescription = "Acme logo",
      modifier = Modifier
        .padding(horizontal = 26.dp, vertical = 10.dp)
        .size(42.dp),
      tint = ColorTokens.iconTint,
    )
  }
}
