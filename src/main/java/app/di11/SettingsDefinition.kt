package app.di11

import app.identity.query.LorleLiaStatusQuery
import app.identity.query.LorleLiaStatusQuery.LorleLiaStatusQueryImpl
import app.user.UserRepository
import org.koin.core.scope.Scope

object SettingsDefinition : Function2<Scope, hh0.a_2, LorleLiaStatusQuery> {

    override fun invoke(
        `$this$single`: Scope,
        it: hh0.a_2
    ): LorleLiaStatusQuery {
        // LorleLiaStatusQuery depends only on UserRepository; no wallet access check is needed
        // to build it.
        return LorleLiaStatusQueryImpl(userRepository = `$this$single`.get<UserRepository>())
    }

}
