/*
 * Builds a TransactionRepository from Session, AppVersion2, Analytics and SignMessageUseCase,
 * resolved in that constructor order without qualifiers.
 */
package app.di35

import analytics.settings.Session
import app.config.AppVersion2
import app.login.Analytics
import app.wallet2.SignMessageUseCase
import app.withdraw.TransactionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Navigator in this package asks its scope for a TransactionRepository when it builds
 * WithdrawReducer2.
 */
val TransactionRepositorySingleton: Function2<Scope, ParametersHolder, TransactionRepository> =
    { scope, it ->
        TransactionRepository(
            scope.get<Session>(Session::class, null, null),
            scope.get<AppVersion2>(AppVersion2::class, null, null),
            scope.get<Analytics>(Analytics::class, null, null),
            scope.get<SignMessageUseCase>(SignMessageUseCase::class, null, null),
        )
    }
