package service

import app.deposit.options.DepositOptionsFactory
import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scopes.Scope2

/**
 * Strings is its only dependency, taken from the default binding.
 */
val service_CacheServiceDefinition: Scope2.(InstanceContext) -> DepositOptionsFactory = {
    DepositOptionsFactory(
        get(null, Strings::class, null),
    )
}
