package service

import app.deposit.options.DepositOptionsFactory
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Strings is its only dependency, taken from the default binding.
 */
val service_CacheServiceDefinition: Scope.(ParametersHolder) -> DepositOptionsFactory = {
    DepositOptionsFactory(
        get(Strings::class, null, null),
    )
}
