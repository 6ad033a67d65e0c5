/*
 * Koin module registering one singleton each for the authentication settings provider and the
 * biometric strategy, both built by factory objects.
 */
package app.di.common

import auth.AuthenticationSettingsProvider
import biometric.BiometricStrategy
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {
    val module: Module = module {
        single<AuthenticationSettingsProvider>(definition = SettingsFlagCheckerFactory)

        single<BiometricStrategy>(definition = BiometricStrategyFactory)
    }
}
