/*
 * Builds a LegacyViewStore for Koin from a Store and a Logger2. The Store is resolved by raw class
 * and cast to Store<Any>.
 */
package app.di23

import app.logging2.Logger2
import app.store.LegacyViewStore
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ViewModelFactory : Function2<Scope, ParametersHolder, LegacyViewStore<*>> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): LegacyViewStore<*> =
      LegacyViewStore(p1.get<Store<Any>>(Store::class, null, null),
      p1.get<Logger2>(Logger2::class, null, null))
}
