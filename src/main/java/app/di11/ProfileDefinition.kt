package app.di11

import app.identity.query.GetUsername
import app.identity.query.GetUsername.GetUsernameImpl
import domain.UserRepository
import org.koin.core.scope.Scope

object ProfileDefinition : Function2<Scope, hh0.a_2, GetUsername> {

    override fun invoke(
        `$this$single`: Scope,
        it: hh0.a_2
    ): GetUsername {
        return GetUsernameImpl(userRepository = `$this$single`.get<UserRepository>())
    }

}
