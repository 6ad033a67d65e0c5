package app.sampling

import java.security.SecureRandom

/**
 * A Sampler implementation that uses a random number generator to decide.
 */
class RandomSampler(
    private val probability: Float
): Sampler {
    private val secureRandom: SecureRandom by lazy { SecureRandom() }

    override fun shouldSample(): Boolean {
        // Exact 0 and 1 return without touching the lazy SecureRandom. Otherwise nextFloat lies in
        // [0,1), so 0.25 samples about a quarter of calls.
        if (probability == 0f) {
            return false
        }
        if (probability == 1f) {
            return true
        }
        val randomValue = secureRandom.nextFloat()
        return randomValue <= probability
    }
}
