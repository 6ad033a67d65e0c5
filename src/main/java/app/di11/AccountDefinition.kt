/*
 * Builds a PublicKeyIdQuery for Koin by resolving UserRepository and WalletAccessCheck from the
 * scope, wrapping the check in a LoggedInUserProvider and passing both positionally to
 * PublicKeyIdQueryImpl.
 */
package app.di11

import app.identity.LoggedInUserProvider
import app.identity.query.PublicKeyIdQuery
import app.identity.query.PublicKeyIdQuery.PublicKeyIdQueryImpl
import app.login.WalletAccessCheck
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AccountDefinition : Function2<Scope, ParametersHolder, PublicKeyIdQuery> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): PublicKeyIdQuery {
        val userRepository: UserRepository = `$this$single`.get<UserRepository>()
        val walletAccessCheck: WalletAccessCheck = `$this$single`.get<WalletAccessCheck>()
        // Built anew on each call rather than resolved; typed String, unlike the EtherAddress
        // provider in VerificationDefinition.
        val walletProvider = LoggedInUserProvider<String>(walletAccessCheck)
        return PublicKeyIdQueryImpl(walletProvider, userRepository)
    }

}
