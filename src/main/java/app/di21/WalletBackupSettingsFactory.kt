package app.di21

import app.account.AccountRepository
import app.auth.flow.OnboardingViewModel
import app.cloudbackup.BackupCompletenessCheck
import app.identity.query.PublicKeyIdQuery
import app.legal.usecase.LegalRejectSource
import app.login.VerificationCompletion
import app.logging2.Logger2
import app.messaging.registration.DeviceTokenRegistration
import app.messaging.registration.NotificationsToggle
import app.messaging.registration.SupportTokenRegistration
import app.userconfig.GetUserConfigurationValue
import app.userconfig.SetUserWithReloadConfiguration

/**
 * Builds an OnboardingViewModel from eleven looked-up dependencies. Named arguments mean the order
 * here need not match the constructor's. Adding a constructor parameter without a default stops
 * this file compiling. A lookup that yields the wrong type throws ClassCastException while the
 * view model is being built.
 */
@Suppress("UNCHECKED_CAST")
val walletBackupSettingsFactory: Function2<kh0.d_2, hh0.a_2, Any>
    get() = { ctx1, ctx2 ->
        OnboardingViewModel(
            supportTokenRegistration = ctx1.a(null, SupportTokenRegistration::class, null) as SupportTokenRegistration,
            deviceTokenRegistration = ctx1.a(null, DeviceTokenRegistration::class, null) as DeviceTokenRegistration,
            notificationsToggle = ctx1.a(null, NotificationsToggle::class, null) as NotificationsToggle,
            legalRejectSource = ctx1.a(null, LegalRejectSource::class, null) as LegalRejectSource,
            publicKeyIdQuery = ctx1.a(null, PublicKeyIdQuery::class, null) as PublicKeyIdQuery,
            backupCompletenessCheck = ctx1.a(null, BackupCompletenessCheck::class, null) as BackupCompletenessCheck,
            accountRepository = ctx1.a(null, AccountRepository::class, null) as AccountRepository,
            userConfigValue = ctx1.a(null, GetUserConfigurationValue::class, null) as GetUserConfigurationValue,
            verificationCompletion = ctx1.a(null, VerificationCompletion::class, null) as VerificationCompletion,
            logger = ctx1.a(null, Logger2::class, null) as Logger2,
            setUserWithReloadConfiguration = ctx1.a(null, SetUserWithReloadConfiguration::class, null) as SetUserWithReloadConfiguration,
        )
    }
