/*
 * Assembles a TransactionReducer from a Logger2, a WalletAddressQuery passed as myWalletAddress
 * and a SendCryptoTransaction passed as sendToken, all taken from the given Scope. Because the
 * logger is fetched into a local first, it is resolved before the other two.
 */
package app.di.definitions

import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.login.SendCryptoTransaction
import app.transaction.send.TransactionReducer
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object FeatureServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        val logger: Logger2 = it.get(null, Logger2::class, null)
        return TransactionReducer(
            logger = logger,
            myWalletAddress = it.get(WalletAddressQuery::class, null, null),
            sendToken = it.get(null, SendCryptoTransaction::class, null),
        )
    }
}
