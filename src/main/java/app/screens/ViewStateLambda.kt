/*
 * Koin definition for a view model that reads the store through the ScreenStateGetter and
 * StateFieldGetter objects and resolves nothing from the scope except the store.
 */
package app.screens

import viewmodel.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.StoreResolver

object ViewStateLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ObservableUtils.createViewModel(
            StoreResolver.resolve(scope),
            ScreenStateGetter,
            StateFieldGetter
        )
    }
}
