@file:JvmName("SpherePoints")

package app.graphics.orbit

import app.country3.Float3

/**
 * The rim points of [owner] as a lazy sequence, produced by [CircleSequence] (the generator that
 * SequenceSphere's decompiled constructor named SpherePointGenerator).
 */
fun circlePoints(owner: SequenceSphere): Sequence<Float3> = sequence {
    with(CircleSequence(owner)) { emit() }
}
