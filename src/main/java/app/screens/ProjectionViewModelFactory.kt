package app.screens

import app.support.mapper.SupportTicketListMapper
import org.koin.core.scope.Scope
import observe.ObservableUtils
import org.koin.core.parameter.ParametersHolder
import app.di12.AppModules.resolveAccessState

/**
 * Resolves the ticket-list mapper and exposes it through two properties on the app store.
 */
object ProjectionViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The cast fails at runtime if the locator yields null or any other type.
        val viewModel = scope.get<SupportTicketListMapper>(SupportTicketListMapper::class, null, null)
        // Both properties wrap the same mapper, so the list and the projected view state come from
        // one source.
        return ObservableUtils.bindPair(
            scope.resolveAccessState(),
            SupportTicketListProperty(viewModel),
            ProjectedViewStateProperty(viewModel)
        )
    }
}
