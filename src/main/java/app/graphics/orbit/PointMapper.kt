/*
 * Turns each point into a vertex with colour Float4.ONE. Its uv maps x and y from -1..1 to 0..1
 * and then divides by owner.radius.
 */
package app.graphics.orbit

import app.country3.Float2
import app.country3.Float3
import app.country3.Float4

class PointMapper(private val owner: SequenceSphere): (Float3) -> DotRenderer.Vertex {
  override fun invoke(point: Float3): DotRenderer.Vertex {
    val uv = Float2((point.x + 1.0f) * 0.5f, (point.y + 1.0f) * 0.5f).let {
      Float2(it.x / owner.radius, it.y / owner.radius)
    }
    return DotRenderer.Vertex(point, Float4.ONE, uv)
  }
}
