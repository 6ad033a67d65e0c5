/*
 * Koin definition that builds a MiddlewareFactory entirely from dependencies resolved out of the
 * given scope, ignoring the passed ParametersHolder.
 */
package app.di12

import app.backup.flow.MiddlewareFactory
import app.di.dispatchers.getBackgroundDispatcher
import app.events2.Dispatcher
import app.login.WalletAccessCheck
import app.navigation4.ModalController
import app.cloudbackup.BackupMigrationCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import onboarding.OnboardingNextStep
import app.config.GetUserConfigurationValue

public object AppViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): MiddlewareFactory {
        // Dependencies are resolved left to right and passed by position, so their order must
        // match the MiddlewareFactory constructor. The String is looked up under the named
        // qualifier appStoreUrl, and a missing definition stops resolution before anything is
        // built.
        return MiddlewareFactory(scope.getBackgroundDispatcher(), scope.get<ModalController>(), scope.get<Dispatcher>(), scope.get<String>(named("appStoreUrl")), scope.get<WalletAccessCheck>(), scope.get<OnboardingNextStep>(), scope.get<BackupMigrationCheck>(), scope.get<GetUserConfigurationValue>())
    }
}
