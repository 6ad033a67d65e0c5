/*
 * Reports whether the GPS location provider is enabled, answering false whenever the
 * LocationManager query throws.
 */
package app.location

import android.location.LocationManager
import app.gps.GpsStatusSource

class GpsStatusChecker(private val locationManager: LocationManager) : GpsStatusSource {
    override fun isGpsEnabled(): Boolean {
        return try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }
}
