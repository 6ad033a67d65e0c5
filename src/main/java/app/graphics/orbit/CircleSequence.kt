/*
 * Builds a flat disc in the z = 0 plane as a triangle fan. Each of owner.segments slices yields
 * the origin and two rim points at owner.radius.
 */
package app.graphics.orbit

import app.country3.Float3
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class CircleSequence(private val owner: SequenceSphere) {
  suspend fun SequenceScope<Float3>.emit() {
    val segmentList = owner.segments
    val totalRadians = PI.toFloat() * 2

    for (i in 0 until segmentList) {
      // For example, 4 segments give start angles 0, π/2, π and 3π/2, and the last slice ends at
      // 2π, which closes the rim.
      val angle0 = i * totalRadians / segmentList
      val angle1 = (i+1) * totalRadians / segmentList

      val u0 = cos(angle0) * owner.radius
      val v0 = sin(angle0) * owner.radius
      val u1 = cos(angle1) * owner.radius
      val v1 = sin(angle1) * owner.radius

      yield(Float3(0.0f, 0.0f, 0.0f))
      yield(Float3(u0, v0, 0.0f))
      yield(Float3(u1, v1, 0.0f))
    }
  }

  companion object {
    /** The sphere's vertices: the points [emit] yields, each mapped by [PointMapper]. */
    @JvmStatic
    fun vertices(owner: SequenceSphere): List<DotRenderer.Vertex> =
      sequence { with(CircleSequence(owner)) { emit() } }.map(PointMapper(owner)).toList()
  }
}
