/*
 * Builds a VerificationRepository on the IO dispatcher, with its other two dependencies resolved
 * from the surrounding Koin scope and any passed parameters ignored.
 */
package di.modules2

import app.di.dispatchers.getIoDispatcher
import app.verification3.VerificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MetricsServiceFactory {
    val instance: Scope.(ParametersHolder) -> VerificationRepository = { _ ->
        VerificationRepository(getIoDispatcher(), get(), get())
    }
}
