package service

import app.deposit.options.DepositOptionsFactory
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

/**
 * Strings is its only dependency, taken from the default binding.
 */
val service_CacheServiceDefinition: Scope2.(InstanceContext) -> DepositOptionsFactory = {
    DepositOptionsFactory(
        get(null, Strings::class, null),
    )
}
