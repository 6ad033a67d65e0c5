/*
 * Registers Koin singletons for sign-up, sign-in, wallet migration, claim tracking, account
 * listing and onboarding routing, each bound to its interface and built from an implementation
 * class. Every constructor argument is resolved with get(), by type or by a named qualifier, when
 * the binding is first requested, so the order of declarations inside the module does not matter.
 */
package di3

import accounts.AccountPreviewSource
import accounts.AccountPreviewsRepository
import accounts.ClaimTracker
import accounts.FetchAccounts
import accounts.WalletMigrator
import accounts.WalletSignIn
import app.signin.SignInUseCase
import app.signin.SignUpUseCase
import onboarding.OnboardingNextStep
import org.koin.core.qualifier.named
import app.fraud2.di.DEVICE_UNIQUE_ID
import app.fraud2.di.GSF_ID
import org.koin.dsl.module

val welcomeGrantModule = module {
    single<SignUpUseCase> {
        // fingerprintProvider takes the DEVICE_UNIQUE_ID qualified binding while
        // deviceUniqueIdProvider takes the unqualified one of its type, so swapping the qualifiers
        // changes which provider each argument receives. userService here is the unqualified
        // binding.
        SignUpUseCase.SignUpUseCaseImpl(
            userService = get(),
            signIn = get(),
            walletStore = get(),
            createOrGetTemporaryWallet = get(),
            fingerprintProvider = get(named(DEVICE_UNIQUE_ID)),
            deviceUniqueIdProvider = get(),
            etherService = get(),
            logger = get(),
            analyticsService = get(),
            gsfProvider = get(named(GSF_ID)),
            getUserConfigurationValue = get(),
            setUserWithReloadConfiguration = get(),
            getPreferredEthNetwork = get()
        )
    }

    single<SignInUseCase> {
        // Unlike sign-up, both sign-in and the wallet migrator take the user service registered
        // under the unauthorized_user_service name.
        SignInUseCase.SignInUseCaseImpl(
            userService = get(named("unauthorized_user_service")),
            walletStore = get(),
            etherService = get(),
            migrateUsersWithoutEoaAddress = get(),
            dateTimeProvider = get(),
            logger = get()
        )
    }

    single<WalletMigrator> {
        WalletMigrator.WalletMigratorImpl(
            userService = get(named("unauthorized_user_service")),
            logger = get(),
            walletFactory = get(),
            etherService = get(),
            walletStore = get()
        )
    }

    single<ClaimTracker> {
        // signInUseCase resolves to the SignInUseCase singleton above, so claim tracking shares
        // that one instance with every other consumer.
        ClaimTracker.ClaimTrackerImpl(
            signInUseCase = get(),
            walletCompatibilityCheck = get(),
            logger = get()
        )
    }

    single<WalletSignIn> {
        WalletSignIn.WalletSignInImpl(
            dispatch = get(),
            walletStore = get(),
            signInAndMigrateRecoveredAccount = get(),
            logger = get()
        )
    }

    single<FetchAccounts> {
        FetchAccounts.FetchAccountsUseCase(
            dispatch = get(),
            walletStore = get(),
            loadActiveCloudBackupAccount = get(),
            getAllAccountsFromCloudBackup = get(),
            logger = get()
        )
    }

    // Both account preview bindings read from the wallet store and cloud backup, each through its
    // own use case.
    single<AccountPreviewsRepository> {
        AccountPreviewsRepository.Impl(
            walletStore = get(),
            loadActiveCloudBackupAccount = get(),
            getAccountPreviewsFromCloud = get()
        )
    }

    single<AccountPreviewSource> {
        AccountPreviewSource.Impl(
            walletStore = get(),
            getAccountFromCloudBackup = get()
        )
    }

    single<OnboardingNextStep> {
        OnboardingNextStep.DefaultNextStepResolver(
            myIdQuery = get(),
            myPhoneNumberQuery = get(),
            queryCloudBackupStatus = get(),
            getUserConfigurationValue = get(),
            logger = get()
        )
    }
}
