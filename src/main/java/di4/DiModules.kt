package di4

import androidx.appcompat.widget.p_2
import app.authentication.AuthenticationLauncher
import onboarding.GatekeeperService
import onboarding.SignupManager

object DiModules{
    val appModule = p_2.h {
        single<AuthenticationLauncher> { AuthenticationLauncher.Impl(get(), get(), get()) }
        single { SignupManager(get()) }
        // GatekeeperService receives the AuthenticationLauncher singleton registered above, not a
        // new instance.
        single { GatekeeperService(get<AuthenticationLauncher>()) }
    }
}
