package app.sampling

/** Decides, call by call, whether an event is kept. */
interface Sampler {
    fun shouldSample(): Boolean
}
