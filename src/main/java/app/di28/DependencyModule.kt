/*
 * Registers Koin singletons for the airdrop feature. Four handlers are built and merged into one
 * CompositeActionHandler, which is also bound as the Reducer qualified by AirdropsState. A named
 * Int, "maxNumberOfActiveItems", feeds both AirdropReducer and ProfileEffectHandler. Koin resolves
 * lazily, so the order of declarations here does not matter.
 */
package app.di28

import airdrop.reward.AirdropEffectHandler
import airdrop.reward.AirdropLevelDependencies
import airdrop.reward.AirdropLevelStateMapper
import airdrop.reward.AirdropReducer
import airdrop.reward.CompositeActionHandler
import airdrop.reward.DropsReducer
import airdrop.reward.ProfileEffectHandler
import analytics.settings.ApiClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import webview.QueryWebViewAccessTokenUseCase

internal val appModule = module {
    single {
        // Resolving this handler builds all four child singletons, in list order.
        CompositeActionHandler(
            children = listOf(
                get<AirdropEffectHandler>(),
                get<AirdropReducer>(),
                get<ProfileEffectHandler>(),
                get<DropsReducer>(),
            ),
        )
    }
    // The store's bloc runs the airdrop handlers on AppState.airdropsState.
    single<app.bloc.Reducer<*>>(named<airdrop.AirdropsState>()) { get<CompositeActionHandler>() }

    single<Int>(
        named(
            "maxNumberOfActiveItems",
        ),
    ) {
        // Because the definition is a single, initialize() runs once, on the first resolution of
        // this Int. That first resolution is the first time AirdropReducer or ProfileEffectHandler
        // is built.
        get<ApiClient>().initialize()
        1
    }

    single {
        AirdropEffectHandler(queryAirdrops = get(), isUserLoggedIn = get())
    }

    single {
        // This value, 1, is passed on as minParticipants.
        val maxNumberOfActiveItems = get<Int>(named("maxNumberOfActiveItems"))
        AirdropReducer(
            minParticipants = maxNumberOfActiveItems,
            enrollToAirdrop = get(),
            isUserVerified = get(),
            queryAirdrops = get(),
            shouldShowUnverifiedUserConfirmation = get(),
        )
    }

    // Binds the interface to Impl, so ProfileEffectHandler and DropsReducer get this instance.
    single<QueryWebViewAccessTokenUseCase> { QueryWebViewAccessTokenUseCase.Impl(get()) }

    single {
        // Its depth gets the same named value, 1.
        ProfileEffectHandler(
            queryWebViewAccessToken = get(),
            unverifiedUserConfirmationShown = get(),
            isUserVerified = get(),
            depth = get<Int>(named("maxNumberOfActiveItems")),
        )
    }

    single {
        DropsReducer(
            isUserVerified = get(),
            shareService = get(),
            updateTokenFavourite = get(),
            queryWebViewAccessToken = get(),
            repository = get(),
            getString = get(),
            logger = get(),
            getPreferredEthNetwork = get(),
        )
    }

    single {
        AirdropLevelDependencies(getString = get(), airdropLevelMapper = get())
    }

    single {
        AirdropLevelStateMapper(
            activeItemsMapper = get(),
            availableItemsMapper = get(),
            completedItemsMapper = get(),
            getString = get(),
        )
    }
}
