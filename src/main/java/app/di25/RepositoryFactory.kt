/*
 * Constructs an AccountSetupReducer by resolving all fifteen of its collaborators from a Koin
 * scope. MigrationModule passes this object as the definition function of a singleton
 * BeanDefinition, so the reducer is normally built once and later handed out both by its own type
 * and as the reducer for the LorleLiaState slice. The migration URL use case is imported under the
 * alias LorleLiaUseCase, and MigrationModule binds it to GetWebAccountMigrationUrlImpl.
 */
package app.di25

import support.AccountRepository
import app.accountsetup.AccountSetupReducer
import app.cloudbackup.BackupCompletenessCheck
import app.identity.query.GetLocalUser
import app.identity.query.PublicKeyIdQuery
import app.legal.usecase.LegalRejectSource
import app.logging2.Logger2
import app.messaging.registration.DeviceTokenRegistration
import app.messaging.registration.SupportTokenRegistration
import app.signin.SignUpUseCase
import app.config.GetUserConfigurationValue
import configuration.SetUserWithReloadConfiguration
import user.lorlelia.HasUsername
import user.lorlelia.LorleLiaStartObserver
import user.lorlelia.LorleLiaStateObserver
import user.lorlelia.GetWebAccountMigrationUrl as LorleLiaUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * Declared to return AccountSetupReducer itself, whereas MigrationViewModelFactory returns Any.
 */
object RepositoryFactory : Function2<Scope, ParametersHolder, AccountSetupReducer> {

    /**
     * Parameters are not used, so callers cannot supply values at creation. Three lookups
     * (GetUserConfigurationValue, Logger2 and SetUserWithReloadConfiguration) put the class in the
     * second argument rather than the first. Keep each call's argument order as it stands when
     * adding or editing dependencies. Each named argument maps to one constructor parameter, so
     * adding a reducer dependency needs a matching definition reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountSetupReducer =
        AccountSetupReducer(
            registerExistingMessagingServiceToken = scope.get<DeviceTokenRegistration>(DeviceTokenRegistration::class, null, null),
            registerExistingSupportServiceToken = scope.get<SupportTokenRegistration>(SupportTokenRegistration::class, null, null),
            getWebAccountMigrationUrl = scope.get<LorleLiaUseCase>(LorleLiaUseCase::class, null, null),
            observeLorleLiaStatus = scope.get<LorleLiaStartObserver>(LorleLiaStartObserver::class, null, null),
            stopObservingLorleLiaStatus = scope.get<LorleLiaStateObserver>(LorleLiaStateObserver::class, null, null),
            signup = scope.get<SignUpUseCase>(SignUpUseCase::class, null, null),
            acceptSignupContracts = scope.get<LegalRejectSource>(LegalRejectSource::class, null, null),
            myPublicKeyIdQuery = scope.get<PublicKeyIdQuery>(PublicKeyIdQuery::class, null, null),
            shouldDoCloudBackup = scope.get<BackupCompletenessCheck>(BackupCompletenessCheck::class, null, null),
            supportService = scope.get<AccountRepository>(AccountRepository::class, null, null),
            getUserConfigurationValue = scope.get<GetUserConfigurationValue>(null, GetUserConfigurationValue::class, null),
            isUserPhoneNumberMigrated = scope.get<HasUsername>(HasUsername::class, null, null),
            meQuery = scope.get<GetLocalUser>(GetLocalUser::class, null, null),
            logger = scope.get<Logger2>(null, Logger2::class, null),
            setUserWithReloadConfiguration = scope.get<SetUserWithReloadConfiguration>(null, SetUserWithReloadConfiguration::class, null)
        )
}
