package app.motion

/** Watches for the user shaking the device and reports each shake as a [ShakeEvent]. */
interface ShakeListener {
    fun start()

    /** The same as [start], as the landing ObservingReducer calls it. */
    fun startListening() = start()
}

/** The user shook the device. */
object ShakeEvent
