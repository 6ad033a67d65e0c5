package app.shared

import app.di.core2.CoreModule
import app.di.definitions3.appModule as appMetadataModule
import app.di.dispatchers.dispatcherModule
import app.di.modules5.attestationModule
import app.di.qrcode.qrCodeModule
import app.di.storage.StorageModule
import app.di10.AppModules as ConsentModules
import app.di11.appModule as di11Module
import app.di26.DiModule
import app.di27.appModule as platformModule
import app.di30.appModule as executorModule
import app.di31.MODULES as networkModules
import app.di32.appModule as configStoreModule
import app.factory.module as factoryModule
import app.injection.AppModules as InjectionModules
import app.modules.AppModules as SettingsModules
import app.services.servicesModule
import app.brimelio.AppModules as BrimeLioModules
import app.di5.AppModules as Di5Modules
import di.modules2.DiModules as Di2Modules
import di2.AppModules as RemoteConfigModules
import di5.storageModule
import di6.module as di6Module
import di9.AppModules as Di9Modules
import org.koin.core.module.Module

/**
 * The modules the whole app shares: dispatchers, network clients, storage, attestation, services,
 * analytics and configuration. Features resolve their dependencies from these.
 */
object SharedModules {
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
        ) + networkModules
}
