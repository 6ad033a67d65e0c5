/*
 * Registers Koin singletons: the AuthenticationLauncher implementation, a SignupManager, and a
 * GatekeeperService built from that launcher.
 */
package di4

import org.koin.dsl.module
import app.authentication.AuthenticationLauncher
import onboarding.GatekeeperService
import onboarding.SignupManager

object DiModules{
    val appModule = module {
        single<AuthenticationLauncher> { AuthenticationLauncher.AuthenticationLauncherImpl(get(), get(), get()) }
        single { SignupManager(get()) }
        single { GatekeeperService(get<AuthenticationLauncher>()) }
    }
}
