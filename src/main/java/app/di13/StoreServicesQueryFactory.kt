/*
 * Koin definition that ignores its parameters and builds StoreServicesQueryImpl from the scope's
 * Toggleable; get() throws if that type is unregistered.
 */
package app.di13

import app.domain.version.Toggleable
import app.update.StoreServicesQuery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val StoreServicesQueryFactory: (Scope, ParametersHolder) -> StoreServicesQuery.StoreServicesQueryImpl =
  { it, _ ->
    StoreServicesQuery.StoreServicesQueryImpl(it.get(clazz = Toggleable::class))
  }
