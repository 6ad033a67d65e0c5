/*
 * Velocity estimate with confidence, duration and offset; ZERO pairs zero offsets and duration
 * with confidence 1f.
 */
package app.motion

import androidx.compose.ui.geometry.Offset

data class VelocityEstimate(
  val pixelsPerSecond: Offset,
  val confidence: Float,
  val durationMillis: Long,
  val offset: Offset
) {
  companion object {
    val ZERO = VelocityEstimate(Offset.Zero,1f,0L,Offset.Zero)
  }
}
