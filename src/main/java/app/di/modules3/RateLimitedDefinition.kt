/*
 * Koin definition that builds a TransactionStoreImpl and resolves its four constructor arguments
 * from the calling scope.
 */
package app.di.modules3

import app.login.TransactionStore
import app.scheduling.PeriodicTaskFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RateLimitedDefinition : (Scope, ParametersHolder) -> TransactionStore {
    /**
     * The first argument is a new task from PeriodicTaskFactory.newTask(Long.MAX_VALUE, 10000L),
     * created before the other three are looked up by type.
     */
    override fun invoke(scope: Scope, i: ParametersHolder) = TransactionStore.TransactionStoreImpl(
        scope.get<PeriodicTaskFactory>().newTask(Long.MAX_VALUE, 10000L),
        scope.get(),
        scope.get(),
        scope.get()
    )

    companion object {
        val instance = RateLimitedDefinition()
    }
}
