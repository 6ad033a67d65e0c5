package app.di35

import app.authentication.AuthenticationLauncher
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.login.SendCryptoTransaction
import app.transfer3.TransferReducer
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a new TransferReducer on every call. Its arguments are positional, so keep them in
 * constructor order. The second parameter is unused.
 */
internal val ServiceBundleSingleton: Function2<d_2, a_2, TransferReducer> =
    { scope, it ->
        TransferReducer(
            scope.a(null, SendCryptoTransaction::class, null),
            scope.a(null, WalletAddressQuery::class, null),
            scope.a(null, AuthenticationLauncher::class, null),
            scope.a(null, Logger2::class, null),
        )
    }
