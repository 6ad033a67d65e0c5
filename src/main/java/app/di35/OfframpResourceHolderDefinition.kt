/*
 * Builds an OfframpResourceHolder, giving it the Strings binding as getString.
 */
package app.di35

import com.lanbetor.common.util.Strings
import offramp.preview.OfframpResourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passed parameters are ignored; a missing Strings binding fails resolution.
 */
internal val offrampResourceHolderDefinition: Function2<Scope, ParametersHolder, OfframpResourceHolder>
  get() = {  it: Scope, _: ParametersHolder -> OfframpResourceHolder(getString = it.get<com.lanbetor.common.util.Strings>()) }
