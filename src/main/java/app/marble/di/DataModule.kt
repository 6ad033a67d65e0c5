package app.marble.di

import app.soltarex.SoltaRexUseCase
import app.soltarex.ClaimRemovalUseCase
import app.soltarex.TokenFavouriteUseCase
import app.soltarex.TokenListUseCase
import app.soltarex.UnverifiedCheckUseCase
import app.soltarex.UserConfirmationUseCase
import org.koin.dsl.module
import airdrops.CacheFeature

/**
 * Each single is created once per Koin container, on its first lookup. Every get() is resolved by
 * type when the definition is built.
 */
val appModule =
    module {
        // Consumers must ask for these interface types. Asking for the Impl or Handler classes
        // finds no definition.
        single<CacheFeature> { CacheFeature.Impl(dateTimeProvider = get()) }

        single<TokenListUseCase> { TokenListUseCase.TokenListHandler(repository = get()) }

        single<UnverifiedCheckUseCase> {
            UnverifiedCheckUseCase.UnverifiedCheckHandler(
                unverifiedUserConfirmation = get(),
                isUserVerified = get(),
            )
        }

        single<UserConfirmationUseCase> { UserConfirmationUseCase.UserConfirmationHandler(unverifiedUserConfirmation = get()) }

        single<SoltaRexUseCase> {
            SoltaRexUseCase.SoltaRexHandler(
                repository = get(),
                generateProofForExternalNullifier = get(),
                logger = get(),
                getPreferredEthNetwork = get(),
            )
        }

        // UseCases
        single<ClaimRemovalUseCase> { ClaimRemovalUseCase.ClaimRemovalHandler(repository = get()) }

        single<TokenFavouriteUseCase> { TokenFavouriteUseCase.TokenFavouriteHandler(updateTokenFavourite = get()) }
    }
