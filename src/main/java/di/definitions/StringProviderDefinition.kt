/*
 * Creates a StringProvider from one dependency resolved out of the Koin scope.
 */
package di.definitions

import app.explore.StringProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition of [StringProvider]. */
object StringProviderDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * A missing definition for that parameter's type makes this lookup fail.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = StringProvider(
        _scope.get(),
    )
}
