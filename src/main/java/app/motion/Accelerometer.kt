package app.motion

/** The device's accelerometer: reports how strongly the device accelerates. */
interface Accelerometer {
    /** Starts reporting the current acceleration to [callback] on every sensor reading. */
    fun startListening(callback: (Float) -> Unit)

    fun stopListening()
}
