/*
 * Supplies a new TimberLogger for a Koin definition; it needs no dependencies, so both arguments
 * are ignored.
 */
package app.di2

import app.logging.TimberLogger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object StubDefinition : (Scope, ParametersHolder) -> TimberLogger {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): TimberLogger = TimberLogger()
}
