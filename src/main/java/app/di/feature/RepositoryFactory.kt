package app.di.feature

import reporting.ErrorReporter
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object RepositoryFactory {
    /**
     * Ignores scope and parameters, so each call builds a new ErrorReporter.
     */
    val instance: (Scope2, InstanceContext) -> ErrorReporter =
        { _: Scope2, _: InstanceContext -> ErrorReporter() }
}
