package app.screens

import app.di12.AppModules
import app.support.mapper.SupportTicketListMapper
import injection.InjectionScope
import locator.ServiceLocator
import observe.ObservableUtils
import parameters.InstanceContext

/**
 * Resolves the ticket-list mapper and exposes it through two properties on the app store.
 */
object ProjectionViewModelFactory : Function2<InjectionScope, InstanceContext, Any> {
    override fun invoke(scope: InjectionScope, params: InstanceContext): Any {
        // The cast fails at runtime if the locator yields null or any other type.
        val viewModel = ServiceLocator.resolve(
            scope,
            "\$this\$viewModel",
            params,
            "it",
            SupportTicketListMapper::class.java,
            null,
            null
        ) as SupportTicketListMapper
        // Both properties wrap the same mapper, so the list and the projected view state come from
        // one source.
        return ObservableUtils.bindPair(
            AppModules.appStore(scope),
            SupportTicketListProperty(viewModel),
            ProjectedViewStateProperty(viewModel)
        )
    }
}
