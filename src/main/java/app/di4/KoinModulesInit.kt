/*
 * Sets up Koin for the application: it enables logging, registers the Android context, and loads
 * every dependency module as one flattened list. The modules are grouped into shared
 * infrastructure, app-wide groups, navigation, provider registries, feature modules and a single
 * Google Drive module. The group objects build their lists once, when first accessed. Several
 * imports use aliases because different packages export modules with the same name, such as
 * appModule or AppModules. The aliases keep those modules apart in the lists.
 */
package app.di4

import accounts2.AccountModule
import android.app.Application
import app.brimelio.AppModules as BrimeLioModules
import app.buysell5.module as buySellModule
import app.deposit.module.depositModule
import app.di.DiModules
import app.di.core2.CoreModule
import app.di.definitions3.appModule as appMetadataModule
import app.di.dispatchers.dispatcherModule
import app.di.modules.DiModules as VerificationModules
import app.di.modules2.dropsModule
import app.di.modules5.attestationModule
import app.di.modules3.loginModule
import app.fraud2.di.fraudModule
import app.di.qrcode.qrCodeModule
import app.di.storage.StorageModule
import app.di.withdraw.withdrawModule
import app.di.withdraw2.withdrawModule as withdrawApiModule
import app.di10.AppModules as ConsentModules
import app.di11.appModule as di11Module
import app.di12.AppModules
import app.di19.AccountModule as GrantAccountModule
import app.di19.BackupDrawer
import app.di19.DorraLorTypeModule
import app.di19.GrantDetailsModule
import app.di19.GrantGetTokenModule
import app.di19.GrantHistoryModule
import app.di19.GrantsModule
import app.di19.ImageModule
import app.di19.OrbModule as OrbBlocModule
import app.di19.SyncedGrantsActivityModule
import app.di19.TransactionModule
import app.di19.WalletApiModule
import app.di19.WalletStoryModule
import app.di19.appViewBlocRegistry
import app.di19.legacyGrantsModule
import app.di26.DiModule
import app.di27.appModule as platformModule
import app.di3.AppModules as GrantDataModules
import app.di30.appModule as executorModule
import app.di31.MODULES as networkModules
import app.di32.appModule as configStoreModule
import app.di.feature2.backupModule
import app.di5.AppModules as Di5Modules
import app.dialogs.NavigationModules
import app.factory.module as factoryModule
import app.injection.AppModules as InjectionModules
import app.legal.di2.legalModule
import app.modules.AppModules as SettingsModules
import app.orb.di.orbModule
import app.screens.WithdrawModule
import app.screens.bottomNavigationModule
import app.services.servicesModule
import app.signature.module as signatureModule
import app.wallet.di.WalletModule
import app.wallet.di2.walletModule
import di.DepositModuleHolder
import di.modules.FeatureModule
import di.modules2.DiModules as Di2Modules
import di2.AppModules as RemoteConfigModules
import di3.welcomeGrantModule
import di5.storageModule
import di6.module as di6Module
import di8.appModule as airdropModule
import app.di28.appModule as airdropHandlersModule
import di9.AppModules as Di9Modules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import registry.ProviderRegistry
import progress.ProgressState

/**
 * The class implements (KoinApplication) -> Unit, which has the same shape as Koin's
 * KoinApplication.() -> Unit declaration. An instance can therefore be passed wherever a Koin
 * start-up configuration block is expected.
 */
class KoinModulesInit(private val application: Application) : (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) {
        // Koin's internal messages go to the Android log at INFO level.
        koin.androidLogger(Level.INFO)
        // This binds the Application as the Android context, so definitions that need a Context
        // can resolve it once their instances are created.
        koin.androidContext(application)
        // Each group is a List<Module>. The lone Google Drive module is wrapped in listOf so that
        // flatten can merge everything into one list. The modules are then passed to Koin in a
        // single call, keeping the order shown.
        koin.modules(
            listOf(
                SharedModules.modules,
                AppModules.allModules,
                NavigationModules.modules,
                ProviderRegistry.providers,
                FeatureModules.modules,
                DiModules,
                listOf(app.drive.GoogleDriveStandIn.module),
            ).flatten()
        )
    }
}

/**
 * The modules the whole app shares: dispatchers, network clients, storage, attestation, services,
 * analytics and configuration. Features resolve their dependencies from these.
 */
object SharedModules {
    /**
     * The network modules are appended after the listed ones. Plus builds a new list, which is
     * computed once, on the object's first access.
     */
    val modules: List<Module> =
        listOf(
            dispatcherModule,
            CoreModule.module,
            StorageModule.module,
            storageModule,
            attestationModule,
            platformModule,
            executorModule,
            configStoreModule,
            backupModule,
            appMetadataModule,
            qrCodeModule,
            servicesModule,
            factoryModule,
            di11Module,
            di6Module,
            DiModule.appModule,
            ConsentModules.appModule,
            InjectionModules.module,
            SettingsModules.settingsModule,
            BrimeLioModules.appModule,
            Di5Modules.appModule,
            Di2Modules.module,
            Di9Modules.module,
            RemoteConfigModules.appModule,
            ProgressState.module,
        ) + networkModules
}

/**
 * The feature modules: accounts, wallet, grants, orb verification, deposit, withdraw, legal,
 * signature and the bottom navigation. Each registers the stores, reducers and view models of its
 * screens.
 */
object FeatureModules {
    /**
     * WalletModule.walletModule and walletModule are separate modules from different packages, and
     * so are the pairs of deposit and withdraw entries, so each one is listed.
     */
    val modules: List<Module> =
        listOf(
            AccountModule,
            loginModule,
            fraudModule,
            WalletModule.walletModule,
            walletModule,
            WalletApiModule,
            WalletStoryModule,
            GrantAccountModule,
            TransactionModule,
            GrantsModule,
            GrantDetailsModule,
            GrantHistoryModule,
            GrantGetTokenModule,
            legacyGrantsModule,
            SyncedGrantsActivityModule,
            DorraLorTypeModule,
            ImageModule,
            BackupDrawer,
            appViewBlocRegistry,
            OrbBlocModule,
            GrantDataModules,
            welcomeGrantModule,
            airdropModule,
            airdropHandlersModule,
            orbModule,
            VerificationModules.appModule,
            depositModule,
            DepositModuleHolder.depositModule,
            withdrawModule,
            withdrawApiModule,
            WithdrawModule,
            legalModule,
            signatureModule,
            dropsModule,
            buySellModule,
            FeatureModule.featureModule,
            bottomNavigationModule,
        )
}
