/*
 * Koin factory that wraps the scope's P2PViewStateMapper in DorbeFenWebViewMapper and returns the
 * combination built by ObservableUtils.combineWith.
 */
package app.screens

import app.state2.AppState
import appstate.p2pVirtualWebViewState
import arrow.optics.Getter
import binding.ObservableUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di12.AppModules.resolveAccessState
import webview.P2PViewStateMapper

/**
 * Combines the access state with two getters, each mapping p2pVirtualWebViewState through the same
 * DorbeFenWebViewMapper instance.
 */
object TabStateBindingFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val mapper = DorbeFenWebViewMapper(scope.get<P2PViewStateMapper>())

        val store = scope.resolveAccessState()

        // s1 and s2 compose the same slice with one shared mapper instance.
        val s1 = AppState.p2pVirtualWebViewState compose Getter(mapper)

        val s2 = AppState.p2pVirtualWebViewState compose Getter(mapper)

        // parametersHolder is never read. The result depends only on the scope.
        return ObservableUtils.combineWith(
            store,
            s1,
            s2
        )
    }
}
