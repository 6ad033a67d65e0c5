/*
 * Draws a share button: a localized label followed by a share icon on a rounded background,
 * calling onClick when tapped.
 */
package app.grants.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components2.appClickable
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.resolveTextStyle
import app.ui.compose2.typography
import com.lanbetor.R

@Composable
fun RewardShareButton(onClick: () -> Unit) {
  // The background comes before the padding, so the rounded 8dp fill covers the 12dp horizontal
  // and 7dp vertical padding as well as the content. appClickable is chained after the padding, so
  // it wraps only the inner content area. The click lambda is remembered against onClick and stays
  // the same until onClick changes.
  Box(
    modifier = Modifier
      .background(ColorTokens.buttonBackground, RoundedCornerShape(8.dp))
      .padding(horizontal = 12.dp, vertical = 7.dp)
      .appClickable(onClick = remember(onClick) { { onClick() } }),
    contentAlignment = Alignment.TopStart
  ) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The text takes the resolved typography style with only its color overridden by
      // ColorTokens.text.
      Text(
        text = stringResource(R.string.Drops_Reward_Pending_Button_Share),
        style = resolveTextStyle(typography).copy(color = ColorTokens.text)
      )
      spacerWidth(8.dp)
      Image(painterResource(R.drawable.ic_share), contentDescription = "share icon")
    }
  }
}
