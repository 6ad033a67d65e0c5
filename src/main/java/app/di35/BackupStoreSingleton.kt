/*
 * Definition lambda that builds a WithdrawReducer from the scope's Strings binding; the parameters
 * holder is ignored.
 */
package app.di35

import app.wallet.withdraw.WithdrawReducer
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BackupStoreSingleton: Function2<Scope, ParametersHolder, WithdrawReducer> =
    { scope, it ->
        WithdrawReducer(scope.get<Strings>(Strings::class, null, null))
    }
