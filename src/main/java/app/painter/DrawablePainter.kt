/*
 * Wraps an Android Drawable as a Compose Painter that stays live while remembered. Remembering
 * attaches a callback, makes the drawable visible and starts it if animatable; forgetting reverses
 * that. Self-invalidation bumps a state counter read during drawing, which redraws the painter,
 * and scheduled frames go through the main-thread handler.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
  private val drawable: Drawable
) : Painter(), RememberObserver {

  /**
   * Bumped by the drawable callback; the read in onDraw makes the drawable's own invalidations
   * redraw this painter.
   */
  private var invalidateCount by mutableStateOf(0)

  init {
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
  }

  override fun onRemembered() {
    drawable.callback = callback
    drawable.setVisible(true, true)
    (drawable as? Animatable)?.start()
  }

  /**
   * Abandonment gets the same teardown as forgetting.
   */
  override fun onAbandoned() = onForgotten()

  override fun onForgotten() {
    (drawable as? Animatable)?.stop()
    drawable.setVisible(false, false)
    drawable.callback = null
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    drawable.colorFilter = colorFilter?.asAndroidColorFilter()
    return true
  }

  override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
    // Returns the drawable's own result for the direction change.
    return drawable.setLayoutDirection(
      when (layoutDirection) {
        LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
        LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
      },
    )
  }

  override fun applyAlpha(alpha: Float): Boolean {
    // Maps 0..1 to 0..255: 0.5 becomes 127.5, rounded to 128.
    drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    return true
  }

  override val intrinsicSize get() = Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())

  override fun DrawScope.onDraw() {
    drawIntoCanvas { canvas ->
      // Reading this ensures that this is invalidated when invalidateCount is updated
      invalidateCount

      // Resized to the draw area on every frame, replacing the intrinsic bounds set at
      // construction.
      drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

      try {
        // Save and restore keep any canvas changes made by the drawable from leaking into later
        // drawing.
        canvas.save()
        drawable.draw(canvas.nativeCanvas)
      } finally {
        canvas.restore()
      }
    }
  }

  private val callback: Drawable.Callback = object : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
      invalidateCount++
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
      // Posts the frame runnable on the main looper at the uptime the drawable asks for.
      mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
      mainHandler.value.removeCallbacks(what)
    }
  }

}
