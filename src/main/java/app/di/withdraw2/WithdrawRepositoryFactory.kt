/*
 * Koin factory that resolves a WalletAddressQuery, an EtherService and a LocalWalletSource from
 * the scope, all without qualifiers. It passes them by position, in that order, to a new
 * WalletAddressSigner.
 */
package app.di.withdraw2

import app.identity.query.WalletAddressQuery
import app.login.LocalWalletSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.transaction.status.EtherService
import wallet.signing.WalletAddressSigner
import app.di.callforms.get

object WithdrawRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, context: ParametersHolder): Any {
        val query: WalletAddressQuery = scope.get(null, WalletAddressQuery::class, null)
        val etherService: EtherService = scope.get(null, EtherService::class, null)
        val wallet: LocalWalletSource = scope.get(null, LocalWalletSource::class, null)

        return WalletAddressSigner(
            query,
            etherService,
            wallet
        )
    }
}
