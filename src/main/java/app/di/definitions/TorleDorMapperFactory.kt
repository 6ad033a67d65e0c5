/*
 * Builds a TorleDorMapper from two dependencies resolved from the Koin scope by positional type
 * inference, ignoring any passed parameters.
 */
package app.di.definitions

import app.torledor.ui.TorleDorMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TorleDorMapperFactory : Function2<Scope, ParametersHolder, TorleDorMapper> {
	override fun invoke(scope: Scope, context: ParametersHolder): TorleDorMapper = TorleDorMapper(scope.get(), scope.get())
}
