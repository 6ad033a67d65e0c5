/*
 * Wraps the system LocationManager, fetched from the Android context, in a GpsStatusChecker.
 */
package app.di2

import org.koin.android.ext.koin.androidContext
import android.location.LocationManager
import app.location.GpsStatusChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LocationManagerDefinition : (Scope, ParametersHolder) -> GpsStatusChecker {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): GpsStatusChecker {
        // "location" is the value of Context.LOCATION_SERVICE; the cast throws if the service is
        // null or of another type.
        val service = `$this$single`.androidContext().getSystemService("location") as LocationManager
        return GpsStatusChecker(locationManager = service)
    }
}
