/*
 * Koin definition that builds a PlatformNameProvider.ConditionalPlatformName from a
 * Boolean-returning function, which it resolves from the scope under a named qualifier.
 */
package app.di27

import attestation.PlatformNameProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class AttestationCheckDefinition : (Scope, ParametersHolder) -> PlatformNameProvider.ConditionalPlatformName {
    override fun invoke(scope: Scope, context: ParametersHolder): PlatformNameProvider.ConditionalPlatformName {
        val qualifier = named("is_attestation_check_enabled_key")
        // Koin throws if no Function0<Boolean> is registered under this name; the function is
        // passed on without being called here.
        val function0Param = scope.get<Function0<Boolean>>(qualifier)
        return PlatformNameProvider.ConditionalPlatformName(function0Param)
    }
}
