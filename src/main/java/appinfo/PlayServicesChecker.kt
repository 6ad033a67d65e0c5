package appinfo

import android.content.Context
import app.domain.version.Toggleable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Enabled when Google Play services are present and usable on this device; the gatekeeper then
 * takes the Play Store's update manager, otherwise a stand-in that never offers an update.
 */
class PlayServicesChecker(private val context: Context) : Toggleable {
    override fun isEnabled(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
