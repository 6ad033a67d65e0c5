/*
 * Maps any country to StoreEffect.NoEffect, ignoring the argument it receives.
 */
package countrypicker2

import app.country.Country
import app.store.middleware.StoreEffect

object DefaultCallback : (Country) -> StoreEffect {
    override fun invoke(p1: Country): StoreEffect {
        return StoreEffect.NoEffect
    }

}
