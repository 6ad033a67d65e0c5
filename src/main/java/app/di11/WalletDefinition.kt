/*
 * Supplies Koin with a UserProfileQuery; UserProfileQueryImpl takes only the scope's
 * UserRepository, unlike GetUserProfile, which uses VerificationRepository.
 */
package app.di11

import app.identity.query.UserProfileQuery
import app.identity.query.UserProfileQuery.UserProfileQueryImpl
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WalletDefinition : Function2<Scope, ParametersHolder, UserProfileQuery> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): UserProfileQuery {
        return UserProfileQueryImpl(
            userRepository = `$this$single`.get<UserRepository>()
        )
    }

}
