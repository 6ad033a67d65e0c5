/*
 * Fetches the active wallet from the handler's wallet store, validates it and returns its private
 * key, with bind stopping the flow on any AppError.
 */
package app.auth4

import app.flow.FlowCollector
import app.wallet.validateActiveWallet
import com.lanbetor.domain.common.error.AppError

class CreateWalletLambda(
    private val handler: WalletConnectAction.WalletConnectHandler
) : suspend (FlowCollector<AppError>) -> String {

    override suspend fun invoke(scope: FlowCollector<AppError>): String {
        val wallet = scope.bind(handler.walletStore.getActiveWallet())
        return scope.bind(validateActiveWallet(wallet)).privateKey
    }
}
