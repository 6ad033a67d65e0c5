/*
 * Supplies the telephony manager's network country ISO code as this item's label.
 */
package telephony

import android.telephony.TelephonyManager
import app.model.NamedItem

class TelephonyCountryProvider(
    private val telephonyManager: TelephonyManager,
) : NamedItem {
    override fun getLabel(): String
        {
            return telephonyManager.networkCountryIso
        }
}
