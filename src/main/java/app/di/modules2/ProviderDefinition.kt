package app.di.modules2

import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.drops.DeviceRepository
import app.drops.data.DropsRepository

/**
 * Wraps the DropsRepository from scope; context plays no part in construction.
 */
object ProviderDefinition : Function2<Scope2, InstanceContext, DeviceRepository> {
    override fun invoke(scope: Scope2, context: InstanceContext): DeviceRepository =
        DeviceRepository.DeviceRepositoryImpl(scope.get<DropsRepository>(null, null))
}
