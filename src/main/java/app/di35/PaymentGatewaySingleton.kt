package app.di35

import app.authentication.AuthenticationLauncher
import app.identity.query.WalletAddressQuery
import app.login.SendCryptoTransaction
import app.calnevik.SendTokenReducer
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a SendTokenReducer on every call from three dependencies passed in constructor order. The
 * second parameter is unused.
 */
val PaymentGatewaySingleton: Function2<d_2, a_2, SendTokenReducer> =
    { scope, it ->
        SendTokenReducer(
            scope.a(null, SendCryptoTransaction::class, null) as SendCryptoTransaction,
            scope.a(null, WalletAddressQuery::class, null) as WalletAddressQuery,
            scope.a(null, AuthenticationLauncher::class, null) as AuthenticationLauncher,
        )
    }
