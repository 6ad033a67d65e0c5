/*
 * Koin definition that builds the onboarding view model from eleven scope-resolved collaborators:
 * support and messaging token registration, notification toggling, signup contract acceptance,
 * public key id lookup, a cloud backup check, the support service, user configuration reading and
 * reloading, identity commitment, and a logger.
 */
package app.di21

import support.AccountRepository
import app.auth.flow.OnboardingViewModel
import app.cloudbackup.BackupCompletenessCheck
import app.identity.query.PublicKeyIdQuery
import app.legal.usecase.LegalRejectSource
import app.login.VerificationCompletion
import app.logging2.Logger2
import app.messaging.registration.DeviceTokenRegistration
import app.messaging.registration.NotificationsToggle
import app.messaging.registration.SupportTokenRegistration
import app.config.GetUserConfigurationValue
import configuration.SetUserWithReloadConfiguration
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Every argument is looked up by type with no qualifier and no parameters, so each type needs one
 * unnamed binding in the scope. Argument names do not always match the bound types:
 * acceptSignupContracts is filled from LegalRejectSource, shouldDoCloudBackup from
 * BackupCompletenessCheck and supportService from AccountRepository. Changing a binding therefore
 * affects the argument wired to that type, not one with a similar name.
 */
@Suppress("UNCHECKED_CAST")
val walletBackupSettingsFactory: Function2<Scope, ParametersHolder, Any>
    get() = { ctx1, ctx2 ->
        OnboardingViewModel(
            registerExistingSupportServiceToken = ctx1.get<SupportTokenRegistration>(SupportTokenRegistration::class, null, null),
            registerExistingMessagingServiceToken = ctx1.get<DeviceTokenRegistration>(DeviceTokenRegistration::class, null, null),
            toggleNotifications = ctx1.get<NotificationsToggle>(NotificationsToggle::class, null, null),
            acceptSignupContracts = ctx1.get<LegalRejectSource>(LegalRejectSource::class, null, null),
            myPublicKeyIdQuery = ctx1.get<PublicKeyIdQuery>(PublicKeyIdQuery::class, null, null),
            shouldDoCloudBackup = ctx1.get<BackupCompletenessCheck>(BackupCompletenessCheck::class, null, null),
            supportService = ctx1.get<AccountRepository>(AccountRepository::class, null, null),
            getUserConfigurationValue = ctx1.get<GetUserConfigurationValue>(GetUserConfigurationValue::class, null, null),
            ensureIdentityCommitment = ctx1.get<VerificationCompletion>(VerificationCompletion::class, null, null),
            logger = ctx1.get<Logger2>(Logger2::class, null, null),
            setUserWithReloadConfiguration = ctx1.get<SetUserWithReloadConfiguration>(SetUserWithReloadConfiguration::class, null, null),
        )
    }
