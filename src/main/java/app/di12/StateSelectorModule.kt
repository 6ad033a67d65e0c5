/*
 * Registers the state selectors in one Koin module. Each is a singleton whose primary type is
 * Function1 and whose named qualifier says which AppState slice it reads. A consumer asks Koin for
 * a Function1 under one of these names and receives a function from AppState to that slice, built
 * by the definition object named in the entry. The five definitions at the end of the file supply
 * some of those functions; four of them build a lambda over one AppState field, and one returns a
 * selector object.
 */
package app.di12

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.state2.AppState
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import app.di.callforms.RootQualifier
import app.di.callforms.QualifierFactory
import app.di.callforms.DefinitionRegistry
import app.di.callforms.createdAtStart
import app.di.callforms.addEagerInstance

object StateSelectorModule {

    // Each selector is a singleton Function1 told apart by its named qualifier.
    @JvmField
    val stateSelectorModule = module {
        // Function1::class is an erased type, so every selector here shares it, whatever slice it
        // returns, and the qualifier is the only part of the key that tells them apart. Two
        // entries with the same name string would collide. Renaming a string here leaves any
        // lookup by the old name without a definition. The Kotlin variable name plays no part in
        // lookup.
        val activityFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("activity-state-selector"),
                ActivityStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        // For the definitions shown in this document, eager creation costs little: their invoke
        // only returns an object or a lambda and reads no AppState.
        if (createdAtStart) {
            addEagerInstance(activityFactory)
        }
        // The definition object passed fourth decides which function comes back; the
        // BeanDefinition itself never looks at AppState.
        val appAccessFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("app-access-state-selector"),
                SingletonDefinitionA,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(appAccessFactory)
        }
        val countryPickerFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("country-picker-state-selector"),
                CountryPickerStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(countryPickerFactory)
        }
        val profileFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("profile-state-selector"),
                ProfileStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(profileFactory)
        }
        val qrCodeScannerFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("qr-code-scanner-state-selector"),
                QrCodeScannerStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(qrCodeScannerFactory)
        }
        val cloudBackupFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("cloud-backup-state-selector"),
                SingletonDefinitionB,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(cloudBackupFactory)
        }
        val gatekeeperFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("gatekeeper-state-selector"),
                GateKeeperStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(gatekeeperFactory)
        }
        val orbVerificationFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("orb-verification-state-selector"),
                OrbVerificationStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(orbVerificationFactory)
        }
        val paymentFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("payment-state-selector"),
                PaymentStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(paymentFactory)
        }
        // Worked trace: a lookup under "permission-state-selector" runs
        // PermissionStateSelectorDefinition once, which returns the PermissionStateSelector
        // object, and that object is kept as the singleton. Calling it with an AppState returns
        // appState.permissionState, typed only as Any?, so the caller casts it to the slice type
        // it expects.
        val permissionFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("permission-state-selector"),
                PermissionStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(permissionFactory)
        }
        val settingsFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("settings-state-selector"),
                HeaderSelectorFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(settingsFactory)
        }
        val withdrawFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("withdraw-selector"),
                WithdrawSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(withdrawFactory)
        }
        val airdropsFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("airdrops-state-selector"),
                AirdropsStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(airdropsFactory)
        }
        val verificationWorldIdFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("verification-world-id-state-selector"),
                VerificationWorldIdStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(verificationWorldIdFactory)
        }
        val worldIdFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("world-id-state-selector"),
                WorldIdTabStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(worldIdFactory)
        }
        // The variable name and the qualifier string differ here; for consumers, only the string
        // "web-migration-state-selector" counts.
        val lorleLiaFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("web-migration-state-selector"),
                LorleLiaStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(lorleLiaFactory)
        }
        val baseAppFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("base-app-state-selector"),
                StateIdentitySelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(baseAppFactory)
        }
        val depositFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("deposit-state-selector"),
                DepositStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(depositFactory)
        }
        val buySellFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("buy-sell-state-selector"),
                BuySellStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(buySellFactory)
        }
        val userSurveyFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("user-survey-state-selector"),
                UserSurveyStateGetterProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(userSurveyFactory)
        }
        // BlockerStateSelectorDefinition returns the BlockerStateGetter object under its alias, so
        // the alias in that file does not change which instance is registered.
        val blockerFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("blocker-state-selector"),
                BlockerStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(blockerFactory)
        }
        // Trace: this name resolves to AdditionalOptionsStateSelector, so a consumer's function
        // returns appState.additionalOptionsState for whatever state it is given.
        val additionalOptionsFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("additional-options-state-selector"),
                AdditionalOptionsStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(additionalOptionsFactory)
        }
        val dorbeFenLegalFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("p2p-virtual-legal-state-selector"),
                WalletSelectorFactory,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(dorbeFenLegalFactory)
        }
        val enableNotificationsFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("enable-notifications-state-selector"),
                EnableNotificationsStateSelectorDefinition,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(enableNotificationsFactory)
        }
        val supportFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("support-state-selector"),
                SupportStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(supportFactory)
        }
        // Last entry. A new selector needs the same register and eager-check pair, with a name not
        // used above.
        val walletTabFactory = DefinitionRegistry.register(
            BeanDefinition(
                RootQualifier.qualifier,
                Function1::class,
                QualifierFactory.named("wallet-tab-state-selector"),
                WalletTabStateSelectorProvider,
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (createdAtStart) {
            addEagerInstance(walletTabFactory)
        }
    }
}

// The selectors of StateSelectorModule that have no provider of their own: each hands out the
// function that reads the AppState slice its qualifier names.

object ActivityStateSelectorDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds a new lambda on each call, unlike the definitions that return an object. Because the
     * entry is a singleton, the call happens once per container, so every lookup of
     * "activity-state-selector" gets the same lambda instance. The Any return type hides the
     * lambda's result type, so callers see only a Function1.
     */
    override fun invoke(single: Scope, it: ParametersHolder): Any = { appState: AppState -> appState.activityState }
}

object QrCodeScannerStateSelectorDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Returns the QrCodeScannerStateSelector object itself, the same instance on every call, and
     * ignores the scope and parameters.
     */
    override fun invoke(single: Scope, it: ParametersHolder): Any = QrCodeScannerStateSelector
}

object WithdrawSelectorDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Registered under "withdraw-selector", the one name in this module without the "-state-"
     * part, so lookups must use that exact string.
     */
    override fun invoke(single: Scope, it: ParametersHolder): Any = { appState: AppState -> appState.withdrawState }
}

object DepositStateSelectorDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Registered under "deposit-state-selector". The scope and parameters are ignored, so this
     * selector cannot draw on other Koin instances.
     */
    override fun invoke(single: Scope, it: ParametersHolder): Any = { appState: AppState -> appState.depositState }
}

object EnableNotificationsStateSelectorDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Same shape for the enable-notifications slice. The lambda returns the type of
     * enableNotificationsState, but the Any return means a consumer must cast it back to a
     * Function1 over AppState.
     */
    override fun invoke(single: Scope, it: ParametersHolder): Any = { appState: AppState -> appState.enableNotificationsState }
}
