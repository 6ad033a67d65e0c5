/*
 * Builds an OfframpConfirmStateMapper whose getString argument comes from the Strings binding.
 */
package app.di35

import com.lanbetor.common.util.Strings
import offramp.preview.OfframpConfirmStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at resolution are ignored.
 */
internal val offrampConfirmStateMapperDefinition: Function2<Scope, ParametersHolder, OfframpConfirmStateMapper>
  get() = {  it: Scope, _: ParametersHolder -> OfframpConfirmStateMapper(getString = it.get<com.lanbetor.common.util.Strings>()) }
