/*
 * Looks up the default country through the source reducer's use case, then returns an effect that
 * dispatches UpdateSelectedCountry with it.
 */
package app.phone.flow

import app.country.Country
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import countries2.GetDefaultCountry
import effects.Effects

class ConfigLoadingEffect(private val source: PhoneNumberVerificationReducer) {
    /**
     * Can only be called where an EffectScope receiver is in scope.
     */
    suspend fun EffectScope.invoke(): StoreEffect {
        val result = source.getCurrentCountryForNetwork.execute(GetDefaultCountry.Request(true))
        val country: Country = result.unwrap()

        return Effects.dispatch { PhoneFlowAction.PhoneNumberAction.UpdateSelectedCountry(country) }
    }
}
