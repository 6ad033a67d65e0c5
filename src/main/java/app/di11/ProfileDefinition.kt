/*
 * Supplies Koin with a GetUsername whose GetUsernameImpl gets only the scope's UserRepository;
 * unlike GetLoggedInUsername, it receives no logged-in user provider.
 */
package app.di11

import app.identity.query.GetUsername
import app.identity.query.GetUsername.GetUsernameImpl
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProfileDefinition : Function2<Scope, ParametersHolder, GetUsername> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): GetUsername {
        return GetUsernameImpl(userRepository = `$this$single`.get<UserRepository>())
    }

}
