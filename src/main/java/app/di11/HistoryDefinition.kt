/*
 * Supplies Koin with a GetLoggedInUsername built from a LoggedInUserProvider over the scope's
 * WalletAccessCheck together with the UserRepository.
 */
package app.di11

import app.identity.query.GetLoggedInUsername
import app.identity.query.GetLoggedInUsername.GetLoggedInUsernameImpl
import app.identity.LoggedInUserProvider
import app.login.WalletAccessCheck
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HistoryDefinition : Function2<Scope, ParametersHolder, GetLoggedInUsername> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): GetLoggedInUsername {
        // The provider's type argument is inferred from requireLoggedInUser, and the provider is
        // constructed per invocation rather than resolved.
        return GetLoggedInUsernameImpl(
            requireLoggedInUser = LoggedInUserProvider(`$this$single`.get<WalletAccessCheck>()),
            userRepository = `$this$single`.get<UserRepository>()
        )
    }

}
