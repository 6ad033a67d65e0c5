package app.di.feature

import parameters.InstanceContext
import reporting.ErrorReporter
import scopes.Scope2

object RepositoryFactory {
    /**
     * Ignores scope and parameters, so each call builds a new ErrorReporter.
     */
    val instance: (Scope2, InstanceContext) -> ErrorReporter =
        { _: Scope2, _: InstanceContext -> ErrorReporter() }
}
