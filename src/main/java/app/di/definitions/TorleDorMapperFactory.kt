package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import app.torledor.ui.TorleDorMapper

object TorleDorMapperFactory : Function2<Scope2, InstanceContext, TorleDorMapper> {
	/**
	 * Two scope lookups in constructor argument order; a new mapper is built per call.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): TorleDorMapper = TorleDorMapper(scope.get(), scope.get())
}
