/*
 * Builds a LegacyViewStore from two scope lookups.
 */
package app.di35

import app.store.LegacyViewStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both arguments resolve by their constructor parameter types, in order.
 */
internal val viewModelPairDefinition: Function2<Scope, ParametersHolder, LegacyViewStore>
  get() = { it: Scope, _ -> LegacyViewStore(it.get(), it.get()) }
