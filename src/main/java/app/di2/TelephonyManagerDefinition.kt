package app.di2

import android.telephony.TelephonyManager
import telephony.TelephonyCountryProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TelephonyManagerDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): TelephonyCountryProvider {
        // Android returns a TelephonyManager for the "phone" service name, and the cast relies on
        // that.
        return TelephonyCountryProvider(
            telephonyManager = ac.b_2.p(`$this$single`).getSystemService("phone") as TelephonyManager
        )
    }
}
