/*
 * Builds a TokenGraphMapper from Strings and FiatCurrencyConverter in constructor order. Both
 * CompositeServiceFactory and ProcessorServiceFactory request a TokenGraphMapper.
 */
package app.di15

import app.claim.mapper.TokenGraphMapper
import currency.FiatCurrencyConverter
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

val LoaderServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get(null, Strings::class, null) as Strings
    val dependency2 = scope2a.get(null, FiatCurrencyConverter::class, null) as FiatCurrencyConverter
    TokenGraphMapper(dependency1, dependency2)
}
