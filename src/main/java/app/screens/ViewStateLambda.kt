package app.screens

import viewmodel.ObservableUtils
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.StoreResolver

/**
 * Reads screen state through plain getters, with no mapper.
 */
object ViewStateLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        return ObservableUtils.createViewModel(
            StoreResolver.resolve(scope),
            ScreenStateGetter,
            StateFieldGetter
        )
    }
}
