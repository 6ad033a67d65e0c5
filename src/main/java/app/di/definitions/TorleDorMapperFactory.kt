package app.di.definitions

import app.torledor.ui.TorleDorMapper
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object TorleDorMapperFactory : Function2<Scope2, InstanceContext, TorleDorMapper> {
	/**
	 * Two scope lookups in constructor argument order; a new mapper is built per call.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): TorleDorMapper = TorleDorMapper(scope.get(), scope.get())
}
