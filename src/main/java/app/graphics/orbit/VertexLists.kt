@file:JvmName("VertexLists")

package app.graphics.orbit

import app.country3.Float3

/**
 * Appends [vector] to a flat vertex list as its x, y, z triple (MiscUtils.appendVector of the
 * decompiled MiscUtils grab-bag, which stays out of the build).
 */
fun appendVector(vector: Float3, list: MutableList<Float>) {
    list.add(vector.x)
    list.add(vector.y)
    list.add(vector.z)
}
