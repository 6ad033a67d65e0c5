package app.di2

import android.location.LocationManager
import app.location.GpsStatusChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LocationManagerDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): GpsStatusChecker {
        // Android returns a LocationManager for the "location" service name, and the cast relies
        // on that.
        val service = ac.b_2.q(`$this$single`).getSystemService("location") as LocationManager
        return GpsStatusChecker(locationManager = service)
    }
}
