package app.di2

import android.telephony.TelephonyManager
import telephony.TelephonyCountryProvider

object TelephonyManagerDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): TelephonyCountryProvider {
        // Android returns a TelephonyManager for the "phone" service name, and the cast relies on
        // that.
        return TelephonyCountryProvider(
            telephony = ac.b_2.p(`$this$single`).getSystemService("phone") as TelephonyManager
        )
    }
}
