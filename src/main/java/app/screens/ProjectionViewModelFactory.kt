/*
 * Koin factory that resolves a SupportTicketListMapper from the scope and binds the app store to
 * two properties built from that one mapper.
 */
package app.screens

import app.di12.AppModules
import app.support.mapper.SupportTicketListMapper
import org.koin.core.scope.Scope
import observe.ObservableUtils
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.ServiceLocator

object ProjectionViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The resolved value is cast with as, so a different type in the scope throws
        // ClassCastException here.
        val viewModel = ServiceLocator.resolve(
            scope,
            "\$this\$viewModel",
            params,
            "it",
            SupportTicketListMapper::class.java,
            null,
            null
        ) as SupportTicketListMapper
        return ObservableUtils.bindPair(
            AppModules.appStore(scope),
            SupportTicketListProperty(viewModel),
            ProjectedViewStateProperty(viewModel)
        )
    }
}
