/*
 * Applies a single float decay spec to each component of an animation vector on its own, index by
 * index. Each query method lazily creates a cached vector shaped like the initial value on its
 * first call, then overwrites and returns that same instance on later calls, so callers must copy
 * results they need to keep. Velocity and duration queries share one cache field. Duration is the
 * longest duration of any component, and the reported delay is always zero.
 */
package animation.decay

import kotlin.math.max
import vectors.AnimationVectors

class VectorDecay<V : AnimationVector>(
    val floatDecaySpec: DecaySpec
) : VectorAnimationSpec<V> {

    /**
     * Each buffer is created once and never replaced, so its size is fixed by the first call;
     * later calls loop over this size rather than the argument's size.
     */
    var valueVector: V? = null
    var velocityVector: V? = null
    var targetVector: V? = null
    private val delay: Float

    init {
        // The spec is queried, but this vector spec always reports zero.
        floatDecaySpec.getDelay()
        delay = 0f
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V {
        var velocityVector = velocityVector

        if (velocityVector == null) {
            velocityVector = AnimationVectors.newInstance(initialValue)
            this.velocityVector = velocityVector
        }

        // Component values come from initialVelocity and playTimeNanos only, and each result is
        // written into the shared buffer.
        val size = velocityVector.size()
        for (i in 0 until size) {
            initialValue.get(i)
            velocityVector!!.set(floatDecaySpec.getVelocityFromNanos(initialVelocity.get(i), playTimeNanos), i)
        }
        return velocityVector
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V {
        var valueVector: V? = valueVector

        if (valueVector == null) {
            valueVector = AnimationVectors.newInstance(initialValue)
            this.valueVector = valueVector
        }

        val size = valueVector!!.size()
        for (i in 0 until size) {
            // Each component decays from its own start value and velocity, with no coupling
            // between indices.
            valueVector.set(
                floatDecaySpec.getValueFromNanos(initialValue.get(i), initialVelocity.get(i), playTimeNanos),
                i
            )
        }

        return valueVector
    }

    fun getTargetValue(initialValue: V, initialVelocity: V): V {
        var targetVector: V? = targetVector

        if (targetVector == null) {
            targetVector = AnimationVectors.newInstance(initialValue)
            this.targetVector = targetVector
        }

        val size = targetVector!!.size()
        for (i in 0 until size) {
            // Each component gets the value at which its decay settles, computed from its start
            // value and velocity.
            targetVector.set(floatDecaySpec.getTargetValue(initialValue.get(i), initialVelocity.get(i)), i)
        }

        return targetVector
    }

    override fun getDelay(): Float {
        return delay
    }

    fun getDurationNanos(initialValue: V, initialVelocity: V): Long {
        var velocityVector: V? = velocityVector

        if (velocityVector == null) {
            velocityVector = AnimationVectors.newInstance(initialValue)
            this.velocityVector = velocityVector
        }

        val size = velocityVector!!.size()
        // Starting at 0 means a zero-size vector reports zero duration; for component durations of
        // 300 ms and 500 ms, the loop returns 500 ms.
        var maxDuration = 0L
        for (i in 0 until size) {
            initialValue.get(i)
            maxDuration =
                max(maxDuration, floatDecaySpec.getDurationNanos(initialVelocity.get(i)))
        }
        return maxDuration
    }
}
