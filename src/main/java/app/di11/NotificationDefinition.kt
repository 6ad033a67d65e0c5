/*
 * Supplies Koin with an IsUserVerified query, imported as IsUserVerifiedQuery, whose nested
 * Default implementation receives the scope's UserRepository.
 */
package app.di11

import app.signup.IsUserVerified as IsUserVerifiedQuery
import app.signup.IsUserVerified.Default
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NotificationDefinition : Function2<Scope, ParametersHolder, IsUserVerifiedQuery> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): IsUserVerifiedQuery {
        return Default(userRepository = `$this$single`.get<UserRepository>())
    }

}
