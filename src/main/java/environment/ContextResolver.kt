package environment

import app.di.dispatchers.getIoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/** The coroutine context that network work of a definition runs in: the io dispatcher. */
object ContextResolver {
    fun resolve(scope: Scope): CoroutineDispatcher = scope.getIoDispatcher()
}
