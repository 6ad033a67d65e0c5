package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import offramp.preview.OfframpPreviewService

object OfframpPreviewServiceFactory : Function2<Scope2, InstanceContext, OfframpPreviewService> {
	/**
	 * The service takes no dependencies; scope and context are both left unread.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): OfframpPreviewService = OfframpPreviewService()
}
