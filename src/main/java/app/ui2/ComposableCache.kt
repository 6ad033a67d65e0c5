/*
 * Keeps the back arrow icon content as one shared composable lambda.
 */
package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lanbetor.R
import app.ui.compose2.ColorTokens

/** A cache to create composable lambdas only once. */
object ComposableCache {
  /**
   * Created once with the object, so each clickButton call hands IconButton the same lambda
   * instance.
   */
  val BACK_ICON_CONTENT: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = "Back",
      tint = ColorTokens.iconTint
    )
  }
}
