/*
 * Builds a UserStatusBloc from three dependencies fetched out of the Koin scope.
 */
package di.definitions

import app.user.UserStatusBloc
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `bloc` definition of [UserStatusBloc]. */
object UserStatusBlocDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Each invoke constructs a new bloc; no parameters from context are read.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = UserStatusBloc(
        _scope.get(),
        _scope.get(),
        _scope.get(),
    )
}
