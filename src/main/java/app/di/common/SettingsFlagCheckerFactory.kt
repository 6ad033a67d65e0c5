/*
 * Koin definition that wraps the SettingsRepository resolved from the given scope in a
 * SettingsFlagChecker, which AppModule registers as the authentication settings provider.
 */
package app.di.common

import app.settings.SettingsFlagChecker
import settings.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsFlagCheckerFactory : Function2<Scope, ParametersHolder, SettingsFlagChecker> {
    override fun invoke(scope: Scope, context: ParametersHolder): SettingsFlagChecker {
        return SettingsFlagChecker(scope.get<SettingsRepository>())
    }
}
