package app.di25

import app.account.AccountRepository
import app.accountsetup.AccountSetupReducer
import app.cloudbackup.BackupCompletenessCheck
import app.identity.query.GetLocalUser
import app.identity.query.PublicKeyIdQuery
import app.legal.usecase.LegalRejectSource
import app.logging2.Logger2
import app.messaging.registration.DeviceTokenRegistration
import app.messaging.registration.SupportTokenRegistration
import app.signin.SignUpUseCase
import di.parameters.InstanceContext
import di.scope.Scope2
import user.configuration.GetUserConfigurationValue
import user.configuration.SetUserWithReloadConfiguration
import user.lorlelia.HasUsername
import user.lorlelia.LorleLiaStartObserver
import user.lorlelia.LorleLiaStateObserver
import user.lorlelia.LorleLiaUseCase

/**
 * MigrationModule registers this with Kind.Singleton, so these lookups normally run once and the
 * reducer keeps the resolved instances.
 */
object RepositoryFactory : Function2<Scope2, InstanceContext, AccountSetupReducer> {

    /**
     * Kotlin evaluates named arguments in the order written, so the lookups below run from top to
     * bottom, not in constructor order.
     */
    override fun invoke(scope: Scope2, parameters: InstanceContext): AccountSetupReducer =
        AccountSetupReducer(
            supportTokenRegistration = scope.get<SupportTokenRegistration>(null, SupportTokenRegistration::class, null),
            deviceTokenRegistration = scope.get<DeviceTokenRegistration>(null, DeviceTokenRegistration::class, null),
            lorleLiaUseCase = scope.get<LorleLiaUseCase>(null, LorleLiaUseCase::class, null),
            lorleLiaStartObserver = scope.get<LorleLiaStartObserver>(null, LorleLiaStartObserver::class, null),
            lorleLiaStateObserver = scope.get<LorleLiaStateObserver>(null, LorleLiaStateObserver::class, null),
            signUp = scope.get<SignUpUseCase>(null, SignUpUseCase::class, null),
            legalRejectSource = scope.get<LegalRejectSource>(null, LegalRejectSource::class, null),
            publicKeyIdQuery = scope.get<PublicKeyIdQuery>(null, PublicKeyIdQuery::class, null),
            backupCompletenessCheck = scope.get<BackupCompletenessCheck>(null, BackupCompletenessCheck::class, null),
            accountRepository = scope.get<AccountRepository>(null, AccountRepository::class, null),
            getUserConfigurationValue = scope.get<GetUserConfigurationValue>(null, GetUserConfigurationValue::class, null),
            hasUsername = scope.get<HasUsername>(null, HasUsername::class, null),
            getLocalUser = scope.get<GetLocalUser>(null, GetLocalUser::class, null),
            logger = scope.get<Logger2>(null, Logger2::class, null),
            setUserWithReloadConfiguration = scope.get<SetUserWithReloadConfiguration>(null, SetUserWithReloadConfiguration::class, null)
        )
}
