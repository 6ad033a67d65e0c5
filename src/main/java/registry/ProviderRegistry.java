/*
 * Gathers the Koin modules of the app's features into one static list, so the whole dependency
 * graph can be started from a single field. Each entry comes from a feature's own module getter or
 * field, taken in a fixed order. Adding a feature's dependencies means adding its module here,
 * since a module left out is never loaded through this list.
 */
package registry;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public final class ProviderRegistry {



    /**
     * The array is built once, when ProviderRegistry is first initialized, so every getter runs at
     * that moment and any getter that throws makes class initialization fail. The list keeps the
     * array order. When two modules bind the same type, which binding is used depends on Koin's
     * override handling, so reordering entries can change which implementation gets injected.
     * Several getters share a name such as getAppModule but are called on different classes, so
     * each entry must keep its full package path.
     */
    public static final List<Module> providers = CollectionsKt.listOf(new Module[]{
            app.di15.DependencyModules.INSTANCE.getModule(),
            app.di.session.SessionModulesKt.getSessionModule(),
            app.di20.GatekeeperModuleKt.getGatekeeperModule(),
            app.di13.AppModule.INSTANCE.getAPP_MODULE(),
            app.di.common.AppModule.INSTANCE.getModule(),
            app.di7.AuthModule.INSTANCE.getModule(),
            countrypicker.CountryPickerModuleKt.getCountryPickerModule(),
            qrscanner.QrScannerModuleKt.getQrScannerModule(),
            app.di.definitions2.SettingsModuleHolder.INSTANCE.getSettingsModule(),
            app.di21.OnboardingModules.INSTANCE.getOnboardingModule(),
            signup.di.SignupModuleKt.getSignupModule(),
            app.di8.StartupModuleKt.getStartupModule(),
            app.di.definitions.PaymentModulesKt.getPaymentModule(),
            app.di28.DependencyModuleKt.getAppModule(),
            app.di16.AppModuleKt.getAppModule(),
            app.di18.ConfigModuleKt.getConfigModule(),
            app.di.module2.AppModules.appModule,
            service.ServiceModuleKt.getServiceModule(),
            app.di25.MigrationModule.INSTANCE.getModule(),
            app.di23.DepositModules.INSTANCE.getDepositModule(),
            app.buysell5.BuySellModuleKt.getModule(),
            app.di.survey.SurveyModuleKt.getSurveyModule(),
            app.di.blocs.BlocModulesKt.getBlocModules(),
            app.di.modules4.GatekeeperModulesKt.getGatekeeperModules(),
            app.di.core.CoreModuleKt.getCoreModule(),
            cloudbackup.flow.CloudBackupModule.INSTANCE.getModule(),
            app.di29.ModuleHolder.INSTANCE.getModule(),
            app.legal.di.LegalModuleHolder.INSTANCE.getLegalModule(),
            keypad.KeypadModuleKt.getModule(),
            app.notifications.di.NotificationsModule.INSTANCE.getAppModule(),
            di.modules3.AppModule.INSTANCE.getAppModule(),
            app.drop.di.DropModule.INSTANCE.getDropModule(),
            app.di.module.AppModules.INSTANCE.getAppModule(),
            app.di19.AppModuleKtKt.getAppModule(),
            di4.DiModules.INSTANCE.getAppModule(),
            app.di.feature.FeatureModuleKt.getRepositoryModule(),
            app.di2.DataModuleKt.getDataModule(),
            activitymodule.AppModuleKt.getAppModule(),
            app.di.wallet.ServiceModuleKt.getServiceModule(),
            app.marble.di.DataModuleKt.getAppModule(),
            app.navigation.NavigationModule.INSTANCE.getModule()
    });


}
