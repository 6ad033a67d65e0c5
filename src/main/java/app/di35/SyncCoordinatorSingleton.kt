package app.di35

import app.authentication.AuthenticationLauncher
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.login.SendCryptoTransaction
import app.dorbefen.SendMessageUseCase
import app.transfer2.SendReducer
import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Creates a singleton instance of [SendReducer].
 */
val SyncCoordinatorSingleton: Function2<d_2, a_2, SendReducer> =
    { scope, it ->
        SendReducer(
            scope.a(null, SendCryptoTransaction::class, null) as SendCryptoTransaction,
            scope.a(null, WalletAddressQuery::class, null) as WalletAddressQuery,
            scope.a(null, SendMessageUseCase::class, null) as SendMessageUseCase,
            scope.a(null, AuthenticationLauncher::class, null) as AuthenticationLauncher,
            scope.a(null, Logger2::class, null) as Logger2,
            scope.a(null, Strings::class, null) as Strings,
        )
    }
