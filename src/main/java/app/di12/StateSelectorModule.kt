package app.di12

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.state2.AppState
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.camera.CameraStates
import org.koin.core.registry.ScopeRegistry
import org.koin.core.qualifier.named

/**
 * Registers each AppState selector as a named Function1 singleton under the root qualifier. The
 * selectors shown return Any?, so a caller casts both the resolved Function1 and the value it
 * returns.
 */
object StateSelectorModule {

    // Each selector is a singleton Function1 told apart by its named qualifier.
    @JvmField
    val stateSelectorModule = module {
        // Every selector has the type Function1, and the erased class cannot tell them apart, so
        // the name string is the whole key. A lookup must pass exactly this string. Two
        // registrations with the same name would share one key.
        val activityFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("activity-state-selector"),
                ActivityStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        // This is the same per-definition check as in the store module: registration always
        // happens, and queuing for creation at start happens only with the flag.
        if (_createdAtStart) {
            prepareForCreationAtStart(activityFactory)
        }
        // Renaming any selector here orphans every lookup that still passes the old string.
        val appAccessFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("app-access-state-selector"),
                SingletonDefinitionA,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(appAccessFactory)
        }
        val countryPickerFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("country-picker-state-selector"),
                CountryPickerStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(countryPickerFactory)
        }
        val profileFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("profile-state-selector"),
                ProfileStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(profileFactory)
        }
        val qrCodeScannerFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("qr-code-scanner-state-selector"),
                QrCodeScannerStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(qrCodeScannerFactory)
        }
        val cloudBackupFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("cloud-backup-state-selector"),
                SingletonDefinitionB,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(cloudBackupFactory)
        }
        val gatekeeperFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("gatekeeper-state-selector"),
                GateKeeperStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(gatekeeperFactory)
        }
        val orbVerificationFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("orb-verification-state-selector"),
                OrbVerificationStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(orbVerificationFactory)
        }
        val paymentFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("payment-state-selector"),
                PaymentStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(paymentFactory)
        }
        // PermissionStateSelectorDefinition hands back the PermissionStateSelector object, which
        // reads appState.permissionState.
        val permissionFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("permission-state-selector"),
                PermissionStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(permissionFactory)
        }
        val settingsFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("settings-state-selector"),
                HeaderSelectorFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(settingsFactory)
        }
        // Unlike its neighbours, this name has no "-state" part; lookups must use
        // "withdraw-selector" as written.
        val withdrawFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("withdraw-selector"),
                WithdrawSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(withdrawFactory)
        }
        val airdropsFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("airdrops-state-selector"),
                AirdropsStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(airdropsFactory)
        }
        // This key is separate from "world-id-state-selector" below, although that name is its
        // suffix. Keep the two strings distinct when editing either.
        val verificationWorldIdFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("verification-world-id-state-selector"),
                VerificationWorldIdStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(verificationWorldIdFactory)
        }
        val worldIdFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("world-id-state-selector"),
                WorldIdTabStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(worldIdFactory)
        }
        val lorleLiaFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("web-migration-state-selector"),
                LorleLiaStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(lorleLiaFactory)
        }
        val baseAppFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("base-app-state-selector"),
                StateIdentitySelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(baseAppFactory)
        }
        val depositFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("deposit-state-selector"),
                DepositStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(depositFactory)
        }
        val buySellFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("buy-sell-state-selector"),
                BuySellStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(buySellFactory)
        }
        val userSurveyFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("user-survey-state-selector"),
                UserSurveyStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(userSurveyFactory)
        }
        // BlockerStateSelectorDefinition always returns the same BlockerStateSelector object, so
        // every lookup gets that one instance.
        val blockerFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("blocker-state-selector"),
                BlockerStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(blockerFactory)
        }
        // AdditionalOptionsStateSelectorDefinition yields AdditionalOptionsStateSelector, which
        // returns appState.additionalOptionsState untyped.
        val additionalOptionsFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("additional-options-state-selector"),
                AdditionalOptionsStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(additionalOptionsFactory)
        }
        val dorbeFenLegalFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("p2p-virtual-legal-state-selector"),
                WalletSelectorFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(dorbeFenLegalFactory)
        }
        val enableNotificationsFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("enable-notifications-state-selector"),
                EnableNotificationsStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(enableNotificationsFactory)
        }
        val supportFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("support-state-selector"),
                SupportStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(supportFactory)
        }
        // To add a selector, give it a unique name and its own Definition object. Then follow the
        // same pattern: register it, then queue it if the flag is set.
        val walletTabFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Function1::class,
                named("wallet-tab-state-selector"),
                WalletTabStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (_createdAtStart) {
            prepareForCreationAtStart(walletTabFactory)
        }
    }
}

// The selectors of StateSelectorModule that have no provider of their own: each hands out the
// function that reads the AppState slice its qualifier names.

object ActivityStateSelectorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any = { appState: AppState -> appState.activityState }
}

object QrCodeScannerStateSelectorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any = QrCodeScannerStateSelector
}

object WithdrawSelectorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any = { appState: AppState -> appState.withdrawState }
}

object DepositStateSelectorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any = { appState: AppState -> appState.depositState }
}

object EnableNotificationsStateSelectorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any = { appState: AppState -> appState.enableNotificationsState }
}
