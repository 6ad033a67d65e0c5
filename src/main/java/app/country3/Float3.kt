/*
 * Immutable triple of floats compared by value, with copy and component functions.
 */
package app.country3

data class Float3(
    val x: Float,
    val y: Float,
    val z: Float
)
