package app.features

import accounts2.AccountModule
import app.deposit.module.depositModule
import app.di.modules.DiModules as VerificationModules
import app.di.withdraw.withdrawModule
import app.di.withdraw2.withdrawModule as withdrawApiModule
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
import app.di3.AppModules as GrantDataModules
import app.legal.di2.legalModule
import app.orb.di.orbModule
import app.screens.WithdrawModule
import app.screens.bottomNavigationModule
import app.signature.module as signatureModule
import app.wallet.di.WalletModule
import app.wallet.di2.walletModule
import di.DepositModuleHolder
import di.modules.FeatureModule
import di3.welcomeGrantModule
import di8.appModule as airdropModule
import org.koin.core.module.Module

/**
 * The feature modules: accounts, wallet, grants, orb verification, deposit, withdraw, legal,
 * signature and the bottom navigation. Each registers the stores, reducers and view models of its
 * screens.
 */
object FeatureModules {
    val modules: List<Module> =
        listOf(
            AccountModule,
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
            orbModule,
            VerificationModules.appModule,
            depositModule,
            DepositModuleHolder.depositModule,
            withdrawModule,
            withdrawApiModule,
            WithdrawModule,
            legalModule,
            signatureModule,
            FeatureModule.featureModule,
            bottomNavigationModule,
        )
}
