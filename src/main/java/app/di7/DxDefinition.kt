package app.di7

import app.apollo.ApolloClientWrapper
import app.cache.Cache2
import app.di.dispatchers.getIoDispatcher
import app.profile.UserRepository
import app.text.ScopeResolvers
import hh0.ParametersHolder
import kh0.Scope

class DxDefinition : Function2<Scope, ParametersHolder, UserRepository> {
    /**
     * Uses the unqualified ApolloClientWrapper and Cache2 from the scope plus the dependency from
     * ScopeResolvers. The parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        return UserRepository(
            scope.getIoDispatcher(),
            scope.a(null, ApolloClientWrapper::class, null) as ApolloClientWrapper,
            ScopeResolvers.resolveUserDependency(scope),
            scope.a(null, Cache2::class, null) as Cache2
        )
    }

    companion object {
        val instance = DxDefinition()
    }
}
