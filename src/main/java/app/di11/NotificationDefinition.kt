package app.di11

import app.signup.IsUserVerifiedQuery
import app.signup.IsUserVerifiedQuery.Default
import app.user.UserRepository
import org.koin.core.scope.Scope

object NotificationDefinition : Function2<Scope, hh0.a_2, IsUserVerifiedQuery> {

    override fun invoke(
        `$this$single`: Scope,
        it: hh0.a_2
    ): IsUserVerifiedQuery {
        // Default is IsUserVerifiedQuery's nested implementation, built only from UserRepository.
        return Default(userRepository = `$this$single`.get<UserRepository>())
    }

}
