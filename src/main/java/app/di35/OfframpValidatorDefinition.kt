/*
 * Builds an OfframpValidator from the Strings binding and a dollar converter.
 */
package app.di35

import com.lanbetor.common.util.Strings
import offramp.preview.OfframpValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * dollarConverter resolves by the constructor parameter's type; parameters are ignored.
 */
internal val offrampValidatorDefinition: Function2<Scope, ParametersHolder, OfframpValidator>
  get() = { it: Scope, _ ->
            OfframpValidator(
                getString = it.get<com.lanbetor.common.util.Strings>(),
                dollarConverter = it.get()
            )
        }
