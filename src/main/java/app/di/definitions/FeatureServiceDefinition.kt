package app.di.definitions

import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.login.SendCryptoTransaction
import app.transaction.send.TransactionReducer
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2

object FeatureServiceDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        val logger: Logger2 = it.get(null, Logger2::class, null)
        // Logger2 is resolved first. sendToken receives the SendCryptoTransaction instance, not a
        // token value.
        return TransactionReducer(
            logger = logger,
            walletAddressQuery = it.get(null, WalletAddressQuery::class, null),
            sendToken = it.get(null, SendCryptoTransaction::class, null),
        )
    }
}
