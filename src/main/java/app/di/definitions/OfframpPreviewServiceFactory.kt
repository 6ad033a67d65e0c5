package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import offramp.preview.OfframpPreviewService

object OfframpPreviewServiceFactory : Function2<Scope, ParametersHolder, OfframpPreviewService> {
	/**
	 * The service takes no dependencies; scope and context are both left unread.
	 */
	override fun invoke(scope: Scope, context: ParametersHolder): OfframpPreviewService = OfframpPreviewService()
}
