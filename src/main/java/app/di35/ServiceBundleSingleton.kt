/*
 * Builds a TransferReducer from SendCryptoTransaction, WalletAddressQuery, AuthenticationLauncher
 * and Logger2 lookups, in that constructor order.
 */
package app.di35

import app.authentication.AuthenticationLauncher
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.login.SendCryptoTransaction
import app.transfer3.TransferReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No type arguments are written, so Kotlin infers each get's type from the constructor parameter,
 * and each lookup goes by the class passed, without a qualifier.
 */
internal val ServiceBundleSingleton: Function2<Scope, ParametersHolder, TransferReducer> =
    { scope, it ->
        TransferReducer(
            scope.get(SendCryptoTransaction::class, null, null),
            scope.get(WalletAddressQuery::class, null, null),
            scope.get(AuthenticationLauncher::class, null, null),
            scope.get(Logger2::class, null, null),
        )
    }
