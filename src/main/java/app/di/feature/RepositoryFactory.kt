/*
 * Factory lambda that ignores scope and parameters and constructs a new ErrorReporter on each
 * call.
 */
package app.di.feature

import reporting.ErrorReporter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RepositoryFactory {
    val instance: (Scope, ParametersHolder) -> ErrorReporter =
        { _: Scope, _: ParametersHolder -> ErrorReporter() }
}
