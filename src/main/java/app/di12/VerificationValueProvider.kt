/*
 * Returns VerificationValue itself on every call and reads neither the Koin scope nor the
 * parameters.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [VerificationValue]. */
object VerificationValueProvider : Function2<Scope, ParametersHolder, VerificationValue> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): VerificationValue = VerificationValue
}
