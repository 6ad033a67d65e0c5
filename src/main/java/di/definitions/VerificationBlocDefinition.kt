/*
 * Assembles the verification bloc by passing five parts to combineBlocs: ActionReducer,
 * WalletConnectReducer, VerificationEpic, NativeWorldIdReducer and VerificationReducer. All but
 * ActionReducer take their dependencies from the Koin scope, each argument's type inferred from
 * its constructor position. WalletConnectReducer and NativeWorldIdReducer also receive settings
 * read from ApiClient while the bloc is being built.
 */
package di.definitions

import analytics.settings.ApiClient
import app.bloc.combineBlocs
import app.verification7.ActionReducer
import app.verification7.NativeWorldIdReducer
import app.verification7.VerificationEpic
import app.verification7.VerificationReducer
import app.verification7.WalletConnectReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `bloc` definition combining the verification reducers and epic. */
object VerificationBlocDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * get<ApiClient>() names its type explicitly because the argument passed on is the result of
     * getSettings(), not the client; that call runs once for each of the two reducers, every time
     * invoke builds the five parts anew.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any =
        combineBlocs(
            ActionReducer(),
            WalletConnectReducer(
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get<ApiClient>().getSettings(),
                _scope.get(),
            ),
            VerificationEpic(
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
            ),
            NativeWorldIdReducer(
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get<ApiClient>().getSettings(),
                _scope.get(),
                _scope.get(),
            ),
            VerificationReducer(
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
                _scope.get(),
            ),
        )
}
