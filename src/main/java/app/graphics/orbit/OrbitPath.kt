package app.graphics.orbit

import android.opengl.Matrix
import app.country3.Float2
import app.country3.Float3
import app.country3.Float4
import kotlin.math.sqrt

class OrbitPath(val center: Float3, val normal: Float3): DotRenderer(false) {
  companion object {
    const val DEFAULT_INDEX = 0
  }

  private val segments = 8
  private val radius = 1f
  override fun getPoints(): List<Vertex> = points

  private val points: List<Vertex> = sequence<Float3> {

    val results = sequence<Float3> {
      val rotationMatrix = FloatArray(16)
      val perpendicular = FloatArray(4)
      val rotated = FloatArray(4)

      // compute Point on plane at (0, 0) such that normal.dot(center - point) == 0
      // norm * p.x + norm * p.y + norm * p.z = norm * center

      val normalDotOrigin = normal.x * center.x + normal.y * center.y
      val dz = normalDotOrigin + normal.z * center.z
      // The point where the z axis meets the plane through center, or, when normal.z is 0, the
      // point one unit below center, which also lies on the plane. For normal (0,0,1) and center
      // (1,2,3) this is (0,0,3).
      val pointOnPlane =
        if (normal.z != 0f) Float3(0f, 0f, (1f / normal.z) * dz) else center - Float3(0f, 0f, 1f)

      // Requires center to differ from pointOnPlane, or the length is zero. In the example
      // above, 1/√5.
      val invDist = (center - pointOnPlane).let {
        1f / sqrt(it.x * it.x + it.y * it.y + it.z * it.z)
      }

      // Offset {normal} by {radius} along the direction from the plane point to {center}
      val pointOnNormal = normal + ((center - pointOnPlane) * invDist * radius)

      perpendicular[0] = pointOnNormal.x
      perpendicular[1] = pointOnNormal.y
      perpendicular[2] = pointOnNormal.z
      perpendicular[3] = 1f

      // The range is inclusive, giving segments + 1 points. 0° and 360° repeat the start, so the
      // ring closes. The step is 45° for 8 segments.
      for (i in 0..segments) {
        val degree = i * 360f / segments
        Matrix.setRotateM(rotationMatrix, 0, degree, normal.x, normal.y, normal.z)
        Matrix.multiplyMV(rotated, 0, rotationMatrix, 0, perpendicular, DEFAULT_INDEX)
        yield(Float3(rotated[0], rotated[1], rotated[2]))
      }
    }.toList()

    // Fan of triangles (center, p[i], p[i+1]): 8 triangles, 24 vertices.
    for (i in 0 until results.size - 1) {
      val currentResult = results[i]
      val nextResult = results[i + 1]
      yield(center)
      yield(currentResult)
      yield(nextResult)
    }
  }.map {
    Vertex(it, Float4.ONE, Float2.ZERO)
  }.toList()
}
