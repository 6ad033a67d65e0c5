/*
 * Builds a WithdrawReducer2 from six scope lookups in constructor order: Logger2,
 * PublicKeyIdQuery, TransactionRepository, BalanceCache, a client and GetLocalUser. The client is
 * not injected directly: ApiClientProvider is resolved and the result of its getClient() is passed
 * in, at the moment the reducer is built.
 */
package app.di35

import analytics.settings.ApiClientProvider
import app.identity.query.GetLocalUser
import app.identity.query.PublicKeyIdQuery
import app.logging2.Logger2
import app.calnevik.WithdrawReducer2
import app.withdraw.BalanceCache
import app.withdraw.TransactionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This package also holds lambdas that build a TransactionRepository and a BalanceCache, both of
 * which this one asks the scope for.
 */
internal val Navigator: Function2<Scope, ParametersHolder, WithdrawReducer2> =
    { factory, it ->
        WithdrawReducer2(
            factory.get<Logger2>(Logger2::class, null, null),
            factory.get<PublicKeyIdQuery>(PublicKeyIdQuery::class, null, null),
            factory.get<TransactionRepository>(TransactionRepository::class, null, null),
            factory.get<BalanceCache>(
                BalanceCache::class,
                null,
                null
            ),
            (factory.get<ApiClientProvider>(
                ApiClientProvider::class,
                null,
                null
            )).getClient(),
            factory.get<GetLocalUser>(GetLocalUser::class, null, null),
        )
    }
