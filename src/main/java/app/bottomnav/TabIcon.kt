package app.bottomnav

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.functional.Optional
import app.functional.Some
import app.ui.compose2.ColorTokens
import app.ui.state3.ImmutableBitmap

/**
 * Icon to be displayed for a tab in the bottom navigation bar.
 *
 * Supports both Marble and Drawable icons.
 */
sealed interface TabIcon {
  data class Marble(val bitmap: ImmutableBitmap) : TabIcon {
    companion object
  }

  data class Drawable(@DrawableRes val id: Int, val tint: Optional<Color>) : TabIcon {
    /**
     * This constructor defaults the tint to Some(ColorTokens.iconTint). Call the primary
     * constructor with None, as the grants tab does, to leave it out.
     */
    constructor(@DrawableRes id: Int) : this(id, tint = Some(ColorTokens.iconTint))

    companion object
  }

  companion object
}
