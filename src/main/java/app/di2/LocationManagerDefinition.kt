package app.di2

import android.location.LocationManager
import app.location.GpsStatusChecker

object LocationManagerDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): GpsStatusChecker {
        // Android returns a LocationManager for the "location" service name, and the cast relies
        // on that.
        val service = ac.b_2.q(`$this$single`).getSystemService("location") as LocationManager
        return GpsStatusChecker(manager = service)
    }
}
