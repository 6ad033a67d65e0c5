package app.vitals

/** Receives each new sample of one vital: a frame rate, CPU ticks or memory size. */
interface VitalObserver {
    fun onNewSample(value: Double)
}

/** The name the samplers take their observer under. */
typealias VitalSink = VitalObserver
