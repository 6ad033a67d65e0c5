/*
 * Immutable four-float value compared by value; ONE sets every component to 1f.
 */
package app.country3

data class Float4(
    val x: Float,
    val y: Float,
    val z: Float,
    val w: Float
) {
    companion object {
        val ONE: Float4 = Float4(1f, 1f, 1f, 1f)
    }
}
