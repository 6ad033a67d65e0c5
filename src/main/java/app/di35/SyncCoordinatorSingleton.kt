package app.di35

import app.authentication.AuthenticationLauncher
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.login.SendCryptoTransaction
import app.dorbefen.SendMessageUseCase
import app.transfer2.SendReducer
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a singleton instance of [SendReducer].
 */
internal val SyncCoordinatorSingleton: Function2<Scope, ParametersHolder, SendReducer> =
    { scope, it ->
        SendReducer(
            scope.get<SendCryptoTransaction>(SendCryptoTransaction::class, null, null),
            scope.get<WalletAddressQuery>(WalletAddressQuery::class, null, null),
            scope.get<SendMessageUseCase>(SendMessageUseCase::class, null, null),
            scope.get<AuthenticationLauncher>(AuthenticationLauncher::class, null, null),
            scope.get<Logger2>(Logger2::class, null, null),
            scope.get<Strings>(Strings::class, null, null),
        )
    }
