/*
 * Koin definition that creates a StringsHolder around the Strings lookup resolved, by type alone,
 * from the current scope.
 */
package app.di21

import com.lanbetor.common.util.Strings
import strings.StringsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val cacheStoreFactory: Function2<Scope, ParametersHolder, Any>
    get() = { ctx1, ctx2 ->
        StringsHolder(
            getString = ctx1.get<Strings>(Strings::class, null, null),
        )
    }
