package app.di35

import analytics.settings.Session
import app.config.AppVersion2
import app.login.Analytics
import app.wallet2.SignMessageUseCase
import app.withdraw.data.TransactionRepository
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a TransactionRepository on every call from four dependencies in constructor order.
 * Navigator also requires a TransactionRepository.
 */
val TransactionRepositorySingleton: Function2<d_2, a_2, TransactionRepository> =
    { scope, it ->
        TransactionRepository(
            scope.a(null, Session::class, null) as Session,
            scope.a(null, AppVersion2::class, null) as AppVersion2,
            scope.a(null, Analytics::class, null) as Analytics,
            scope.a(null, SignMessageUseCase::class, null) as SignMessageUseCase,
        )
    }
