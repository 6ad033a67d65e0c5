/*
 * Supplies Koin with a WalletAddressQuery by the same steps as AccountDefinition: resolve
 * UserRepository and WalletAccessCheck, wrap the check in a LoggedInUserProvider, pass both
 * positionally.
 */
package app.di11

import app.identity.LoggedInUserProvider
import app.identity.query.WalletAddressQuery
import app.identity.query.WalletAddressQuery.WalletAddressQueryImpl
import app.login.WalletAccessCheck
import domain.UserRepository
import com.lanbetor.domain.model.crypto.EtherAddress
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object VerificationDefinition : Function2<Scope, ParametersHolder, WalletAddressQuery> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): WalletAddressQuery {
        val userRepository: UserRepository = `$this$single`.get<UserRepository>()
        val walletAccessCheck: WalletAccessCheck = `$this$single`.get<WalletAccessCheck>()
        // Typed EtherAddress where AccountDefinition uses String; the type argument has to match
        // what WalletAddressQueryImpl accepts or this will not compile.
        val walletProvider = LoggedInUserProvider<EtherAddress>(walletAccessCheck)
        return WalletAddressQueryImpl(walletProvider, userRepository)
    }

}
