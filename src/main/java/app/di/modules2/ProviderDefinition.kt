package app.di.modules2

import app.drops.DeviceRepository
import app.repository.DropsRepository
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Wraps the DropsRepository from scope; context plays no part in construction.
 */
object ProviderDefinition : Function2<Scope2, InstanceContext, DeviceRepository> {
    override fun invoke(scope: Scope2, context: InstanceContext): DeviceRepository =
        DeviceRepository.Impl(scope.get<DropsRepository>(null, null))
}
