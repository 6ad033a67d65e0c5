/*
 * Declares the Koin module that wires use cases, messaging-token registration, review,
 * developer-settings and device-identity providers. Every definition is a single, so Koin builds
 * one instance the first time it is requested and reuses it. Constructor arguments come from
 * get(), which Koin resolves by each parameter's type against definitions in this or other loaded
 * modules.
 */
package app.marble.di

import app.soltarex.SoltaRexUseCase
import app.soltarex.ClaimRemovalUseCase
import app.soltarex.TokenFavouriteUseCase
import app.soltarex.TokenListUseCase
import app.soltarex.UnverifiedCheckUseCase
import app.soltarex.UserConfirmationUseCase
import org.koin.dsl.module
import airdrops.CacheFeature
import app.auth4.GenerateProofUseCase
import app.coroutines.RunOrAwait
import app.developer.GetDorbeFenCountry
import app.developer.SetDeveloperUrl
import app.developer.SetVirtualCountry
import app.messaging.registration.DeviceTokenRegistration
import app.messaging.registration.MessagingSync
import app.messaging.registration.TokenUnregistration
import app.messaging.registration.NotificationsToggle
import app.messaging.registration.RegistrationRequestSource
import app.messaging.registration.SupportSignOut
import app.messaging.registration.SupportTokenRegistration
import app.messaging.registration.SupportTokenRegistration2
import app.messaging.registration.TokenRegistration
import app.review.ReviewStatusAction
import app.review.ReviewStatusQuery
import app.login.RegenerateIdentityCommitments
import app.events.AndroidIdProvider
import app.events.FingerprintProvider
import org.koin.android.ext.koin.androidContext
import app.fraud2.di.DEVICE_UNIQUE_ID
import app.marble.cache.MarbleDataSource
import app.wallet.PreferenceRepositoryFactory
import deviceid.ApiClient
import fingerprint.VisitorIdProvider
import org.koin.core.qualifier.named
import visitorid.DeviceVisitorIdProvider

/**
 * A dependency with no matching definition fails only when the singleton needing it is first
 * resolved, not when the module is loaded.
 */
val appModule =
    module {
        // Bound as the CacheFeature interface; callers asking for CacheFeature.Impl directly would
        // not find this definition.
        single<CacheFeature> { CacheFeature.Impl(dateTimeProvider = get()) }

        single<TokenListUseCase> { TokenListUseCase.TokenListHandler(repository = get()) }

        // Named arguments make each get() resolve the type of that constructor parameter, so
        // swapping their order does not change the wiring.
        single<UnverifiedCheckUseCase> {
            UnverifiedCheckUseCase.UnverifiedCheckHandler(
                unverifiedUserConfirmation = get(),
                isUserVerified = get(),
            )
        }

        single<UserConfirmationUseCase> { UserConfirmationUseCase.UserConfirmationHandler(unverifiedUserConfirmation = get()) }

        // Resolving this singleton also resolves its proof generator, which in turn pulls in the
        // wallet and inclusion-proof dependencies below.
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

        // The user's marble background (SaltedHashSource, the signed-in start).
        single<MarbleDataSource>(definition = PreferenceRepositoryFactory)

        // The device fingerprint (FingerprintReducer on logout); its own RunOrAwait, so concurrent
        // fetches share one run.
        single<ApiClient> { FingerprintProvider(get(), RunOrAwait(), get(), get()) }
        // The named qualifier selects the definition registered under DEVICE_UNIQUE_ID; an
        // unqualified get() would look for a different, unnamed binding of the same type.
        single<VisitorIdProvider> { DeviceVisitorIdProvider(get(named(DEVICE_UNIQUE_ID))) }
        // This device's ANDROID_ID (support, feed, analytics).
        single { AndroidIdProvider(androidContext().contentResolver) }

        // The proofs SoltaRexHandler sends (and the verification reducers make).
        single<GenerateProofUseCase> {
            // Five collaborators are resolved the first time a proof is requested, not at startup.
            GenerateProofUseCase.GenerateProofUseCaseImpl(
                walletStore = get(),
                proofGenerator = get(),
                logger = get(),
                myWalletAddressQuery = get(),
                getInclusionProof = get(),
            )
        }

        // The messaging token: registered for the signed-in user and for support (account setup,
        // onboarding), dropped at sign-out; push notifications on/off (notification settings).
        single<RegistrationRequestSource> {
            // Needs both the id query and the messaging service.
            RegistrationRequestSource.MyIdRegistrationRequestSource(myIdQuery = get(), messagingService = get())
        }
        // This and the support variant below take the same three dependencies but are bound under
        // different interfaces, so neither definition overrides the other.
        single<DeviceTokenRegistration> {
            DeviceTokenRegistration.ExistingDeviceTokenRegistration(messaging = get(), registerToken = get(), logger = get())
        }
        // SupportTokenRegistration2 and SupportTokenRegistration are separate types, so both
        // bindings can coexist in the module.
        single<SupportTokenRegistration2> { SupportTokenRegistration2.SupportTokenRegistrationImpl(supportService = get()) }
        single<SupportTokenRegistration> {
            SupportTokenRegistration.ExistingSupportTokenRegistration(messaging = get(), registerToken = get(), logger = get())
        }
        single<TokenRegistration> { TokenRegistration.ServiceTokenRegistration(messagingService = get()) }
        single<TokenUnregistration> { TokenUnregistration.ServiceTokenUnregistration(messagingService = get()) }
        single<MessagingSync> { MessagingSync.MessagingSyncImpl(myIdQuery = get(), messagingService = get()) }
        single<SupportSignOut> { SupportSignOut.SupportSignOutImpl(supportService = get()) }
        // The messaging service is shared by registration, unregistration, sync and this toggle as
        // one singleton instance.
        single<NotificationsToggle> { NotificationsToggle.NotificationsToggleImpl(messagingService = get()) }

        // The in-app review request (InAppReviewReducer).
        single<ReviewStatusAction> { ReviewStatusAction.ReviewStatusActionImpl(inAppReviewStatusStore = get()) }
        // Shares the same review status store as the action above, so a status the action writes
        // is the one this query reads.
        single<ReviewStatusQuery> { ReviewStatusQuery.ReviewStatusQueryImpl(inAppReviewStatusStore = get()) }

        // The developer settings' use cases (DeveloperSettingsReducer).
        single { SetDeveloperUrl(settingsRepository = get()) }
        // Untyped singles are registered under their concrete class, so consumers must ask for
        // SetVirtualCountry itself.
        single { SetVirtualCountry(settingsRepository = get()) }
        single { GetDorbeFenCountry(settingsRepository = get()) }
        // Requires the identity generator, wallet store, user repository, verification check and
        // logger all to be resolvable.
        single {
            RegenerateIdentityCommitments(
                identityCommitmentGenerator = get(),
                walletStore = get(),
                userRepository = get(),
                isUserVerified = get(),
                logger = get(),
            )
        }
    }
