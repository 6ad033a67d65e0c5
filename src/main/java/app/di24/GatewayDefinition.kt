/*
 * Koin factory that builds a DeploymentStateUseCaseImpl, whose only dependency, the user
 * repository, is looked up in the supplied scope by its declared type.
 */
package app.di24

import app.wallet4.DeploymentStateUseCase.DeploymentStateUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GatewayDefinition : Function2<Scope, ParametersHolder, DeploymentStateUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DeploymentStateUseCaseImpl {
        return DeploymentStateUseCaseImpl(
            userRepository = scope.get(),
        )
    }
}
