/*
 * Builds the DepositOptionsFactory that serviceModule registers as a singleton, handing it the
 * Strings resolved from the calling scope.
 */
package service

import app.deposit.options.DepositOptionsFactory
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

val service_CacheServiceDefinition: Scope.(ParametersHolder) -> DepositOptionsFactory = {
    DepositOptionsFactory(
        get(null, Strings::class, null),
    )
}
