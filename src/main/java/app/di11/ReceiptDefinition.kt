/*
 * Supplies Koin with a GetLocalUser, pairing a LoggedInUserProvider over the scope's
 * WalletAccessCheck with the UserRepository, the same wiring HistoryDefinition uses.
 */
package app.di11

import app.identity.query.GetLocalUser
import app.identity.query.GetLocalUser.GetLocalUserImpl
import app.identity.LoggedInUserProvider
import app.login.WalletAccessCheck
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ReceiptDefinition : Function2<Scope, ParametersHolder, GetLocalUser> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): GetLocalUser {
        // The provider's type argument is inferred from GetLocalUserImpl's requireLoggedInUser
        // parameter.
        return GetLocalUserImpl(
            requireLoggedInUser = LoggedInUserProvider(`$this$single`.get<WalletAccessCheck>()),
            userRepository = `$this$single`.get<UserRepository>()
        )
    }

}
