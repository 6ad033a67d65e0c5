/*
 * Builds an OfframpPreviewService with no dependencies.
 */
package app.di35

import offramp.preview.OfframpPreviewService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Nothing is read from the scope or the parameters.
 */
internal val offrampPreviewServiceDefinition: Function2<Scope, ParametersHolder, OfframpPreviewService>
  get() = {  it: Scope, _: ParametersHolder -> OfframpPreviewService() }
