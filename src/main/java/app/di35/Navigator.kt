package app.di35

import analytics.settings.ApiClientProvider
import app.identity.query.GetLocalUser
import app.identity.query.PublicKeyIdQuery
import app.logging2.Logger2
import app.calnevik.WithdrawReducer2
import app.withdraw.data.BalanceCache
import app.withdraw.data.TransactionRepository
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a WithdrawReducer2 on every call. getClient() is called here, so the reducer gets the
 * client returned at construction time rather than ApiClientProvider itself. The second parameter
 * is unused.
 */
internal val Navigator: Function2<d_2, a_2, WithdrawReducer2> =
    { factory, it ->
        WithdrawReducer2(
            factory.a(null, Logger2::class, null) as Logger2,
            factory.a(null, PublicKeyIdQuery::class, null) as PublicKeyIdQuery,
            factory.a(null, TransactionRepository::class, null) as TransactionRepository,
            factory.a(
                null,
                BalanceCache::class,
                null
            ) as BalanceCache,
            (factory.a(
                null,
                ApiClientProvider::class,
                null
            ) as ApiClientProvider).getClient(),
            factory.a(null, GetLocalUser::class, null) as GetLocalUser,
        )
    }
