package app.screens

import appstore.StoreResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.ObservableUtils

/**
 * Reads screen state through plain getters, with no mapper.
 */
object ViewStateLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ObservableUtils.createViewModel(
            StoreResolver.resolve(scope),
            ScreenStateGetter.INSTANCE,
            StateFieldGetter.INSTANCE
        )
    }
}
