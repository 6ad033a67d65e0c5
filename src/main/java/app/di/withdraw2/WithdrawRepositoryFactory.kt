package app.di.withdraw2

import app.identity.query.WalletAddressQuery
import app.login.LocalWalletSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.transaction.status.EtherService
import wallet.signing.WalletAddressSigner

object WithdrawRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, context: ParametersHolder): Any {
        val query: WalletAddressQuery = scope.get(WalletAddressQuery::class, null, null)
        val etherService: EtherService = scope.get(EtherService::class, null, null)
        val wallet: LocalWalletSource = scope.get(LocalWalletSource::class, null, null)

        // Arguments are positional, so query, etherService and wallet must follow the
        // WalletAddressSigner constructor order; it is registered as AddressSigner.
        return WalletAddressSigner(
            query,
            etherService,
            wallet
        )
    }
}
