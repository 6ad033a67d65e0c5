/*
 * Koin definition that builds the default biometric strategy from the Strings and Logger2
 * instances resolved in the given scope. AppModule registers it as a singleton.
 */
package app.di.common

import app.logging2.Logger2
import biometric.BiometricStrategy
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BiometricStrategyFactory : Function2<Scope, ParametersHolder, BiometricStrategy.DefaultBiometricStrategy> {
    override fun invoke(scope: Scope, context: ParametersHolder): BiometricStrategy.DefaultBiometricStrategy {
        return BiometricStrategy.DefaultBiometricStrategy(scope.get<Strings>(), scope.get<Logger2>())
    }
}
