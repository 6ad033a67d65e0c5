/*
 * Registers the wallet tab's reducers, the claim and token view mappers, and the repositories,
 * sources and use cases they consume with Koin, all as singletons in one module. Each definition
 * builds its class by asking Koin for constructor arguments by type. The graph therefore links up
 * through types rather than declaration order, and a type with no definition fails only when
 * something first resolves it. Interface bindings expose each implementation under the interface
 * alone. Dispatchers come from helper functions instead of the graph.
 */
package app.di15

import app.bloc.Reducer
import app.claim.mapper.AdditionalOptionsConfig
import app.claim.mapper.HeaderMapper as ClaimDropsMapper
import app.claim.mapper.ClaimRewardsMapper
import app.claim.mapper.DescriptionMapper
import app.claim.mapper.ExternalTokenDropsMapper
import app.claim.mapper.ExternalTokenLabelMapper
import app.claim.mapper.ExternalTokenMapper
import app.claim.mapper.ExternalTokenViewFactory
import app.claim.mapper.FooterMapper
import app.claim.mapper.CalneVikMapper
import app.claim.mapper.PendingTransactionViewMapper
import app.claim.mapper.TokenGraphMapper
import app.claim.mapper.TokenCalneVik
import app.claim.mapper.TokenPriceCalculator
import app.di.dispatchers.getIoDispatcher
import app.reducer.AccountService
import app.reducer.ClaimRewardsReducer
import app.reducer.StateReducer
import app.reducer.TokenActionReducer
import app.reducer.WalletReducer
import app.reducer.WalletReducer2
import app.reducer.WalletSideEffectReducer
import app.di.dispatchers.getGlobalScope
import app.di.dispatchers.getBackgroundDispatcher
import app.di.runOrAwait
import app.drops.DeviceRepository
import app.pending.PendingTransactionForToken
import app.tokens.ui.WalletTabState
import app.wallet4.BigDecimalBalanceSource
import app.wallet4.FavouriteTokenUseCase
import app.stats.TokenRepositoryImpl
import app.stats.UsersCountRepository
import domain.TokenStore
import repository.TokenRepository
import wallet2.BalanceFieldsMapper
import wallet2.TokenStatsMapper
import wallet2.WalletMappers
import app.wallet4.IsTokenSupportedUseCase
import app.wallet4.LoadWalletTokensLegacyUseCase
import app.wallet4.PolygonWalletSource
import app.wallet4.WalletAddressProvider
import app.wallet4.WalletProvider
import app.wallet4.PendingTransactionsSource
import app.wallet4.TokenStatsUseCase
import app.wallet4.TokenStatsUseCase2
import app.wallet4.UserWalletSource
import app.identity.LoggedInUserProvider
import app.login.WalletAccessCheck
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The object holds a single module value, and none of its definitions can be resolved until that
 * module is loaded into a Koin context.
 */
public object DependencyModules {
    /**
     * Each single is created lazily on first request and then reused, so every consumer of a type
     * shares one instance for the life of the Koin context.
     */
    public val module: Module = module {
        // The wallet tab's bloc (BlocDefinition: the reducers below, AccountService among them), bound
        // under its slice's type, so the store runs it on the wallet tab slice.
        single<Reducer<*>>(named<WalletTabState>()) { BlocDefinition(this, it) as Reducer<*> }

        // Seven of the eight arguments come from get(). If a constructor parameter changes type,
        // the new type needs a definition in this module, or resolution fails the first time this
        // reducer is built.
        single { WalletReducer(get(), get(), getBackgroundDispatcher(), get(), get(), get(), get(), get()) }
        single { WalletSideEffectReducer() }
        single { StateReducer() }
        single { ClaimRewardsReducer(get(), get(), get()) }
        // get() picks the definition matching each parameter's declared type, so two parameters of
        // the same type receive the same singleton.
        single {
            // The dispatcher comes from a helper rather than get(), so it needs no Koin
            // definition; other arguments resolve by parameter type.
            WalletReducer2(
                get(),
                get(),
                getIoDispatcher(),
                get(),
                get(),
            )
        }
        single { AccountService(get(), get(), get()) }
        // runOrAwait() is called while the reducer is being built, and its result is passed as the
        // sixth argument instead of a value looked up in Koin.
        single { TokenActionReducer(get(), get(), get(), get(), get(), runOrAwait(), get()) }
        single { TokenPriceCalculator(get(), get(), get()) }
        single { AdditionalOptionsConfig(get(), get()) }
        single { ExternalTokenMapper(get(), get(), get(), get()) }
        single { TokenCalneVik(get(), get(), get(), get()) }
        single { ClaimRewardsMapper(get()) }
        single { ExternalTokenViewFactory(get(), get(), get(), get(), get(), get(), get(), get()) }
        single { FooterMapper(get()) }
        // ClaimDropsMapper is the import alias of HeaderMapper, so this registers a HeaderMapper,
        // and consumers resolve it under that class.
        single { ClaimDropsMapper() }
        single { CalneVikMapper(get()) }
        single { TokenGraphMapper(get(), get()) }
        single { ExternalTokenDropsMapper(get(), get()) }
        single { PendingTransactionViewMapper(get()) }
        single { DescriptionMapper(get()) }
        single { ExternalTokenLabelMapper(get()) }
        // The reservation total (WalletReducer) and a token's pending transaction (TokenActionReducer).
        single<DeviceRepository> { DeviceRepository.Impl(get()) }
        // Bound under the interface type, so a request for PendingTransactionForToken.Impl itself
        // finds no definition.
        single<PendingTransactionForToken> { PendingTransactionForToken.Impl(get(), get()) }
        // The use cases the wallet tab reducers above take.
        single<BigDecimalBalanceSource> { BigDecimalBalanceSource.Impl(get()) }
        single<PendingTransactionsSource> { PendingTransactionsSource.Impl(get()) }
        single<TokenStatsUseCase> { TokenStatsUseCase.TokenStatsUseCaseImpl(get()) }
        // Like TokenActionReducer, this takes runOrAwait()'s result directly rather than resolving
        // it from the module.
        single<TokenStatsUseCase2> { TokenStatsUseCase2.TokenStatsFetcher(get(), runOrAwait()) }
        single<IsTokenSupportedUseCase> { IsTokenSupportedUseCase.IsTokenSupportedUseCaseImpl(get()) }
        single<FavouriteTokenUseCase> { FavouriteTokenUseCase.FavouriteTokenUpdater(get()) }
        // The backend's wallet tokens, token stats and favourites that the use cases above read.
        single { TokenStatsMapper() }
        single { BalanceFieldsMapper() }
        single { WalletMappers(get(), get(), get()) }
        // Bound only as TokenRepository, so asking for TokenRepositoryImpl directly fails.
        single<TokenRepository> { TokenRepositoryImpl(getIoDispatcher(), get(), get(), get(), get()) }
        single<LoadWalletTokensLegacyUseCase> { LoadWalletTokensLegacyUseCase.LoadWalletTokensLegacyUseCaseImpl(get()) }
        // LoggedInUserProvider is built inline from the resolved WalletAccessCheck rather than
        // taken from the module, so this source and UserWalletSource each get the result of a
        // separate call.
        single<PolygonWalletSource> { PolygonWalletSource.Impl(LoggedInUserProvider(get<WalletAccessCheck>()), get()) }
        // The users count BigDecimalBalanceSource reads.
        single<TokenStore> { UsersCountRepository(getIoDispatcher(), get()) }
        single<WalletProvider> { WalletProvider.WalletProviderImpl(get(), get(), get()) }
        // Two arguments resolved by type, and the binding is exposed under WalletAddressProvider
        // only.
        single<WalletAddressProvider> { WalletAddressProvider.StoredWalletAddressProvider(get(), get()) }
        // Unlike WalletReducer2 and the repositories, which use the IO dispatcher, this source
        // receives the background dispatcher.
        single<UserWalletSource> { UserWalletSource.Impl(LoggedInUserProvider(get<WalletAccessCheck>()), get(), get(), get(), getBackgroundDispatcher()) }
    }
}
