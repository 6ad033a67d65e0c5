package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.drops.DeviceRepository
import app.drops.data.DropsRepository

/**
 * Wraps the DropsRepository from scope; context plays no part in construction.
 */
object ProviderDefinition : Function2<Scope, ParametersHolder, DeviceRepository> {
    override fun invoke(scope: Scope, context: ParametersHolder): DeviceRepository =
        DeviceRepository.DeviceRepositoryImpl(scope.get<DropsRepository>(null, null))
}
