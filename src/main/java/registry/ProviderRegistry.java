package registry;

import countrypicker.CountryPickerModule;

import app.di8.StartupModule;

import app.di.profile.ProfileModule;

import app.di.main.AppModule;

import app.di.root.RootModule;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.di20.GatekeeperModule;

import app.di21.OnboardingModules;

import app.di23.DepositModules;

import app.di.base.AppModuleDefinition;

import qrscanner.QrScannerModule;

import app.di.definitions.PaymentModules;

import app.di.definitions2.SettingsModuleHolder;

import app.di.modules4.GatekeeperModules;

import app.di.session.SessionModules;

import app.di28.DependencyModule;

import app.di.services.ServiceModule;

import app.di.common.CommonModule;

import app.di.core.CoreModule;

import app.di15.DependencyModules;

import app.di19.AppModuleKt;

import app.di25.MigrationModule;

import app.di29.ModuleHolder;

import app.drop.di.DropModule;

import app.di.feature.FeatureModule;

import app.di.survey.SurveyModule;

import app.di.blocs.BlocModules;

import app.legal.di.LegalModuleHolder;

import app.navigation.NavigationModule;

import app.buysell5.BuySellModuleKt;

import app.notifications.di.NotificationsModule;

import cloudbackup.flow.CloudBackupModule;

import di.definitions.DefinitionsModule;

import di4.DiModules;

import app.di.config.ConfigModule;

import keypad.KeypadModule;

import signup.di.SignupModule;

import app.di.shared.SharedModule;

import app.di.AppModules;

import app.di.data.DataModules;

import app.di.ui.UiModules;

import app.di.remote.RemoteServiceModule;

import app.di.domain.DomainModules;

import modules.ModuleBuilder;

/**
 * Collects every ModuleBuilder into one shared static list.
 */
public final class ProviderRegistry {



    /**
     * Kotlin listOf over an array wraps it in a fixed-size list, so add and remove throw and order
     * stays exactly as written. Reading each static field initializes its holder class when this
     * class loads. A circular static initialization would read a field before it is set and put
     * null into the list. Many holders expose a field named appModule or module, and each is a
     * distinct object.
     */
    public static final List<ModuleBuilder> providers = CollectionsKt.listOf(new ModuleBuilder[]{DependencyModules.module, SessionModules.sessionModule, GatekeeperModule.gatekeeperModule,
            AppModuleDefinition.module, CommonModule.module, ProfileModule.module,
            CountryPickerModule.module, QrScannerModule.qrScannerModule, SettingsModuleHolder.settingsModule,
            OnboardingModules.onboardingModule, SignupModule.signupModule, StartupModule.startupModule, PaymentModules.paymentModule, DependencyModule.appModule,
            RootModule.appModule, ConfigModule.module, DefinitionsModule.module, SharedModule.appModule,
            ServiceModule.serviceModule, MigrationModule.module, DepositModules.depositModule, BuySellModuleKt.module,
            SurveyModule.surveyModule, BlocModules.module, GatekeeperModules.module,
            CoreModule.appModule, CloudBackupModule.module, ModuleHolder.module,
            LegalModuleHolder.legalModule, KeypadModule.module, NotificationsModule.appModule,
            AppModule.appModule, DropModule.dropModule, AppModules.appModule, AppModuleKt.module,
            DiModules.appModule, FeatureModule.repositoryModule, DataModules.module, UiModules.appModule,
            RemoteServiceModule.serviceModule, DomainModules.appModule, NavigationModule.module
    });


}
