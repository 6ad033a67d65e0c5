/*
 * Gives a TelephonyCountryProvider the system TelephonyManager, obtained from the Android
 * application.
 */
package app.di2

import org.koin.android.ext.koin.androidApplication
import android.telephony.TelephonyManager
import telephony.TelephonyCountryProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TelephonyManagerDefinition : (Scope, ParametersHolder) -> TelephonyCountryProvider {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): TelephonyCountryProvider {
        // "phone" is the value of Context.TELEPHONY_SERVICE; the cast throws if the service is
        // null or of another type.
        return TelephonyCountryProvider(
            telephonyManager = `$this$single`.androidApplication().getSystemService("phone") as TelephonyManager
        )
    }
}
