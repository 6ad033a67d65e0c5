package app.di35

import app.wallet.withdraw.WithdrawReducer
import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a WithdrawReducer from Strings alone. The second parameter is unused.
 */
val BackupStoreSingleton: Function2<d_2, a_2, WithdrawReducer> =
    { scope, it ->
        WithdrawReducer(scope.a(null, Strings::class, null) as Strings)
    }
