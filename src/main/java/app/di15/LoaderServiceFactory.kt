package app.di15

import app.claim.mapper.TokenGraphMapper
import currency.FiatCurrencyConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.lanbetor.common.util.Strings

/**
 * Builds TokenGraphMapper from Strings and FiatCurrencyConverter in constructor order; a wrong
 * registered type fails at the cast.
 */
val LoaderServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get<Strings>(Strings::class, null, null)
    val dependency2 = scope2a.get<FiatCurrencyConverter>(FiatCurrencyConverter::class, null, null)
    TokenGraphMapper(dependency1, dependency2)
}
