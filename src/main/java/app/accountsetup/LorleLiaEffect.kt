/*
 * Wraps a QueryHandler over the given reducer in collect and returns that store effect.
 */
package app.accountsetup

import app.store.middleware.StoreEffect
import effects.collect

class LorleLiaEffect(
  val reducer: AccountSetupReducer
) {

  suspend operator fun invoke(
  ): StoreEffect = collect(QueryHandler(reducer))
}
