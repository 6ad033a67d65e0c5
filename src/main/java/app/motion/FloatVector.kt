/*
 * Fixed-size float vector. dot loops over this vector's size, so other needs at least that many
 * elements: [1, 2]·[3, 4] gives 3 + 8 = 11. A text-built vector makes dot throw.
 */
package app.motion

import java.io.Serializable

class FloatVector {
  val size : Int

  val values : Serializable

  constructor(size: Int, text: String) {
    this.size = size
    values = text
  }

  constructor(size: Int) {
    this.size = size
    values = Array(size) { 0f }
  }

  fun dot (other: FloatVector): Float {
    var result = 0f
    for (i in 0 until size) {
      result += (other.values as Array<Float>)[i] * (values as Array<Float>)[i]
    }
    return result
  }
}
