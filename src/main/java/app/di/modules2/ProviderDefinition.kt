/*
 * Koin definition that wraps the DropsRepository from scope in DeviceRepository.Impl; this
 * DropsRepository comes from app.repository, not the app.drops.data one the other definitions use.
 */
package app.di.modules2

import app.drops.DeviceRepository
import app.repository.DropsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProviderDefinition : Function2<Scope, ParametersHolder, DeviceRepository> {
    override fun invoke(scope: Scope, context: ParametersHolder): DeviceRepository =
        DeviceRepository.Impl(scope.get<DropsRepository>(null, null))
}
