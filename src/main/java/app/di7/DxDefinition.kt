package app.di7

import app.apollo.ApolloClientWrapper
import app.cache.Cache2
import app.di.dispatchers.getIoDispatcher
import profile.UserRepository
import app.di.runOrAwait
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DxDefinition : Function2<Scope, ParametersHolder, UserRepository> {
    /**
     * Uses the unqualified ApolloClientWrapper and Cache2 from the scope plus a RunOrAwait from
     * runOrAwait(). The parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        return UserRepository(
            scope.getIoDispatcher(),
            scope.get<ApolloClientWrapper>(ApolloClientWrapper::class, null, null),
            scope.runOrAwait(),
            scope.get<Cache2>(Cache2::class, null, null)
        )
    }

    companion object {
        val instance = DxDefinition()
    }
}
