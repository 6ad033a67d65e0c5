/*
 * Component-wise vector operators on Float3, each returning a new vector: (1,2,3) - (1,1,1) gives
 * (0,1,2), and (1,2,3) * 2f gives (2,4,6).
 */
package app.graphics.orbit

import app.country3.Float3

/* Component-wise vector arithmetic for the orbit geometry. */

internal operator fun Float3.plus(other: Float3): Float3 = Float3(x + other.x, y + other.y, z + other.z)

internal operator fun Float3.minus(other: Float3): Float3 = Float3(x - other.x, y - other.y, z - other.z)

internal operator fun Float3.times(factor: Float): Float3 = Float3(x * factor, y * factor, z * factor)
