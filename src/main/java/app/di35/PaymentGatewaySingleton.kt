/*
 * Builds a SendTokenReducer from the scope's SendCryptoTransaction, WalletAddressQuery and
 * AuthenticationLauncher, in constructor order, ignoring the parameters.
 */
package app.di35

import app.authentication.AuthenticationLauncher
import app.identity.query.WalletAddressQuery
import app.login.SendCryptoTransaction
import app.calnevik.SendTokenReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The same three types, in the same order, also open the TransferReducer argument list in
 * ServiceBundleSingleton.
 */
val PaymentGatewaySingleton: Function2<Scope, ParametersHolder, SendTokenReducer> =
    { scope, it ->
        SendTokenReducer(
            scope.get<SendCryptoTransaction>(SendCryptoTransaction::class, null, null),
            scope.get<WalletAddressQuery>(WalletAddressQuery::class, null, null),
            scope.get<AuthenticationLauncher>(AuthenticationLauncher::class, null, null),
        )
    }
