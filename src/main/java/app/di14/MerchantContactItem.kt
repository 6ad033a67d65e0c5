/*
 * Renders a tappable card, 64 dp high, with a merchant name, an optional badge and a WhatsApp icon
 * at the right end. An outer Box applies shadow, background, clipping, debounced clicks and
 * padding in that order. Inside, a Row splits the width between a weighted name area and the
 * fixed-size icon.
 */
package app.di14

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components2.HorizontalSpacer
import app.ui.components2.debounceClickable as debouncedClickable
import app.ui.modifiers.coloredShadow
import app.ui.theme.AppColors
import com.lanbetor.R

/**
 * Creates a merchant contact item card.
 */
@Composable
fun MerchantContactItem(
  modifier: Modifier = Modifier,
  merchantName: String,
  showWhatsApp: Boolean,
  onClick: () -> Unit,
) {
  // The shadow and background are drawn before the clip, and the click area is clipped to the
  // rounded shape. Padding comes last, so it insets only the content and not the tappable area.
  // The click wrapper is remembered per onClick.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(64.dp)
      .coloredShadow()
      .background(AppColors.background, RoundedCornerShape(12.dp))
      .clip(RoundedCornerShape(12.dp))
      .debouncedClickable(onClick = remember(onClick) { { onClick() } })
      .padding(horizontal = 16.dp)
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(1f),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Row(
        modifier = Modifier.weight(1f, fill = true),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // With fill = false, a short name keeps its own width, so the badge follows it directly,
        // while a long name is capped to the space left.
        Text(
          text = merchantName,
          modifier = Modifier.weight(1f, fill = false),
          style = MaterialTheme.typography.subtitle1.copy(color = AppColors.textPrimary),
        )
        // The spacers put 8 dp on each side of the 16 dp badge, 32 dp in all.
        if (showWhatsApp) {
          HorizontalSpacer(8.dp)
          MerchantBadge(16.dp)
          HorizontalSpacer(8.dp)
        }
      }

      // Contact icon on the right
      Image(
        painter = painterResource(id = R.drawable.ic_whats_app_green),
        contentDescription = "Contact icon"
      )
    }
  }
}
