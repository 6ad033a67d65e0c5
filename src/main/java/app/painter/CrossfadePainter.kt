/*
 * Draws a Compose crossfade from one painter to another, timed from the first drawn frame. Each
 * unfinished draw computes progress from elapsed uptime, draws both painters centered and scaled,
 * then bumps a state counter so another frame is drawn. Once progress reaches one, only the target
 * is drawn and the initial painter is dropped.
 */
package app.painter

import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import coil.size.Scale as ScaleType
import kotlin.math.max
import kotlin.math.min

internal class CrossfadePainter(
  private var initialPainter: Painter?,
  private val targetPainter: Painter?,
  private val scale: ScaleType,
  private val durationMillis: Int,
  private val reverse: Boolean,
) : Painter() {

  // -1 until the first frame is drawn
  private var startTime = -1L
  /**
   * Incremented at the end of each unfinished frame; the state change triggers another draw so the
   * animation keeps advancing.
   */
  private var invalidationTick by mutableStateOf(0)
  /**
   * Once true, onDraw takes the early path and draws only the target at the current alpha.
   */
  private var finished = false
  private var alpha by mutableStateOf(1f)
  private var colorFilter by mutableStateOf<ColorFilter?>(null)

  /**
   * Returning true tells Compose this painter applies alpha itself; it scales both layers in
   * onDraw.
   */
  override fun applyAlpha(alpha: Float): Boolean {
    this.alpha = alpha
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    this.colorFilter = colorFilter
    return true
  }

  /**
   * Missing painters count as zero size, and the result is the larger of each dimension: 100x50
   * and 80x120 give 100x120.
   */
  override val intrinsicSize: Size
    get() = run {
      val initial = initialPainter?.intrinsicSize ?: Size.Zero
      val target = targetPainter?.intrinsicSize ?: Size.Zero
      if (initial != Size.Unspecified && target != Size.Unspecified) {
        Size(width = max(initial.width, target.width), height = max(initial.height, target.height))
      } else {
        Size.Unspecified
      }
    }

  override fun DrawScope.onDraw() {
    if (finished) {
      drawPainter(targetPainter, alpha)
      return
    }

    val now = SystemClock.uptimeMillis()
    if (startTime == -1L) {
      startTime = now
    }

    // With durationMillis 300 and 150 ms elapsed, normalized is 0.5 and targetAlpha is half the
    // alpha; initialAlpha stays full unless reverse, which fades it to the remaining half.
    val normalized = (now - startTime).toFloat() / durationMillis
    val progress = normalized.coerceIn(0f, 1f)
    val targetAlpha = progress * this@CrossfadePainter.alpha
    val initialAlpha = if (reverse) this@CrossfadePainter.alpha - targetAlpha else this@CrossfadePainter.alpha

    // Set before drawing, so the final frame still draws both layers at full progress before the
    // initial painter is released.
    finished = normalized >= 1f
    drawPainter(initialPainter, initialAlpha)
    drawPainter(targetPainter, targetAlpha)

    if (finished) {
      initialPainter = null
    } else {
      invalidationTick++
    }
  }

  private fun DrawScope.drawPainter(painter: Painter?, alpha: Float) {
    // Skips absent or fully transparent layers.
    if (painter == null || alpha <= 0f) return
    val srcSize = painter.intrinsicSize
    val dstSize = size

    // FILL takes the larger ratio to cover the bounds, FIT the smaller to fit inside: a 200x100
    // source in 100x100 becomes 200x100 with FILL or 100x50 with FIT.
    val scaledSize = if (srcSize.isSpecified && !srcSize.isEmpty() && dstSize.isSpecified && !dstSize.isEmpty()) {
      val widthFraction = dstSize.width / srcSize.width
      val heightFraction = dstSize.height / srcSize.height

      val scaleFactor = when (scale) {
        ScaleType.FILL -> max(widthFraction, heightFraction)
        ScaleType.FIT -> min(widthFraction, heightFraction)
      }

      srcSize * scaleFactor
    } else {
      dstSize
    }

    if (dstSize.isSpecified && !dstSize.isEmpty()) {
      // Half the leftover space centers the layer; FIT 100x50 in 100x100 insets 25 top and bottom,
      // and FILL overflow gives negative insets.
      val deltaWidth = (dstSize.width - scaledSize.width) / 2f
      val deltaHeight = (dstSize.height - scaledSize.height) / 2f
      with(drawContext.transform) {
        inset(
          left = deltaWidth,
          top = deltaHeight,
          right = deltaWidth,
          bottom = deltaHeight,
        )
        with(painter) { this@drawPainter.draw(scaledSize, alpha, colorFilter) }
        // Undoes the inset so the next layer starts from the untransformed bounds.
        inset(
          left = -deltaWidth,
          top = -deltaHeight,
          right = -deltaWidth,
          bottom = -deltaHeight,
        )
      }
    } else {
      // Without usable destination bounds the layer is drawn at the origin with no centering.
      with(painter) { draw(scaledSize, alpha, colorFilter) }
    }
  }

}
