package app.screens

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.ObservableUtils
import app.di12.AppModules.resolveAccessState

/**
 * Reads screen state through plain getters, with no mapper.
 */
object ViewStateLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ObservableUtils.createViewModel(
            scope.resolveAccessState(),
            ScreenStateGetter.INSTANCE,
            StateFieldGetter.INSTANCE
        )
    }
}
