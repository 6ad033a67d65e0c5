package app.di11

import app.identity.query.LorleLiaStatusQuery
import app.identity.query.LorleLiaStatusQuery.LorleLiaStatusQueryImpl
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsDefinition : Function2<Scope, ParametersHolder, LorleLiaStatusQuery> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): LorleLiaStatusQuery {
        // LorleLiaStatusQuery depends only on UserRepository; no wallet access check is needed
        // to build it.
        return LorleLiaStatusQueryImpl(userRepository = `$this$single`.get<UserRepository>())
    }

}
