package app.screens

import appstore.StoreResolver
import params.InstanceContext
import scoping.Scope2
import viewmodel.ObservableUtils

/**
 * Reads screen state through plain getters, with no mapper.
 */
object ViewStateLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        return ObservableUtils.createViewModel(
            StoreResolver.resolve(scope),
            ScreenStateGetter.INSTANCE,
            StateFieldGetter.INSTANCE
        )
    }
}
