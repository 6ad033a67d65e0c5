/*
 * Immutable pair of floats compared by value; ZERO is a shared origin instance.
 */
package app.country3

data class Float2(
    val x: Float,
    val y: Float
) {
    companion object {
        val ZERO: Float2 = Float2(0f, 0f)
    }
}
