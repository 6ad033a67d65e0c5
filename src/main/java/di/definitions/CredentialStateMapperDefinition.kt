/*
 * Creates a CredentialStateMapper, resolving its one dependency from the Koin scope passed in.
 */
package di.definitions

import app.drawer.state.CredentialStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition of [CredentialStateMapper]. */
object CredentialStateMapperDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * get() infers the requested type from the constructor parameter.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = CredentialStateMapper(
        _scope.get(),
    )
}
