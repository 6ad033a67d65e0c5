package app.screens

import org.koin.dsl.module
import app.store.LocalStateViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each qualifier string must exactly match the one used at lookup, or that view model can't be
 * resolved.
 */
val supportModule: Module get() = module {
    factory<LocalStateViewModel<*>>(named("settings/support"), SupportViewModelFactory)
    factory<LocalStateViewModel<*>>(named("shake-to-report"), ShakeToReportPageViewModelFactory)
    factory<LocalStateViewModel<*>>(named("support/help-center"), HelpCenterPageViewModelFactory)
}

/*
 * The three support view models the support module registers, by the names it registers them
 * under: the ticket list ("settings/support"), shake-to-report and the help center.
 */

/** The support screen's ticket list. */
val SupportViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params ->
        ProjectionViewModelFactory(this, params) as LocalStateViewModel<*>
    }

/** The shake-to-report sheets' state. */
val ShakeToReportPageViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params ->
        ActionViewModelFactory(this, params) as LocalStateViewModel<*>
    }

/** The help center entry (title and link) of the support state. */
val HelpCenterPageViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params ->
        ViewModelStateLambda(this, params) as LocalStateViewModel<*>
    }

/** The ticket list read from the support slice (the same getter as [SupportTicketListSelector]). */
typealias SupportTicketListProperty = SupportTicketListSelector
