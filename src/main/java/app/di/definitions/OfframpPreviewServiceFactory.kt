/*
 * Returns a new OfframpPreviewService on each call through its no-argument constructor; Scope2 and
 * InstanceContext are import aliases, and neither argument is read.
 */
package app.di.definitions

import offramp.preview.OfframpPreviewService
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object OfframpPreviewServiceFactory : Function2<Scope2, InstanceContext, OfframpPreviewService> {
	override fun invoke(scope: Scope2, context: InstanceContext): OfframpPreviewService = OfframpPreviewService()
}
