package app.gps

/** Tells whether the device's GPS is switched on. */
interface GpsStatusSource {
    fun isGpsEnabled(): Boolean
}
