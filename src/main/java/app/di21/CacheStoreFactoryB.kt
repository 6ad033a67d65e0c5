/*
 * Koin definition that creates a StringsWrapper, handing it the unqualified Strings binding
 * resolved from the scope.
 */
package app.di21

import com.lanbetor.common.util.Strings
import strings.StringsWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val cacheStoreFactoryB: Function2<Scope, ParametersHolder, Any>
    get() = { ctx1, ctx2 ->
        StringsWrapper(
            getString = ctx1.get<Strings>(Strings::class, null, null),
        )
    }
