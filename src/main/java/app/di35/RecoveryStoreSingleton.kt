/*
 * Wraps the scope's Strings in a new StringHolder on each call, with no qualifier and no use of
 * the parameters.
 */
package app.di35

import com.lanbetor.common.util.Strings
import common.StringHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RecoveryStoreSingleton: Function2<Scope, ParametersHolder, StringHolder> =
    { scope, it ->
        StringHolder(
            scope.get<Strings>(Strings::class, null, null),
        )
    }
