package app.di11

import app.identity.query.UserProfileQuery
import app.identity.query.UserProfileQuery.UserProfileQueryImpl
import domain.UserRepository
import org.koin.core.scope.Scope

object WalletDefinition : Function2<Scope, hh0.a_2, UserProfileQuery> {

    override fun invoke(
        `$this$single`: Scope,
        it: hh0.a_2
    ): UserProfileQuery {
        // UserProfileQuery reads only UserRepository; no logged-in user provider is passed here.
        return UserProfileQueryImpl(
            userRepository = `$this$single`.get<UserRepository>()
        )
    }

}
