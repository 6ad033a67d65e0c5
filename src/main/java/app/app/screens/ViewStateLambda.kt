package app.screens

import viewmodel.ObservableUtils
import app.di12.AppModules.resolveAccessState
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Reads screen state through plain getters, with no mapper.
 */
object ViewStateLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        return ObservableUtils.createViewModel(
            scope.resolveAccessState(),
            ScreenStateGetter.INSTANCE,
            StateFieldGetter.INSTANCE
        )
    }
}
