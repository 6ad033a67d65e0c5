package app.screens

import org.koin.dsl.module
import app.store.LocalStateViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Each qualifier string must exactly match the one used at lookup, or that view model can't be
 * resolved.
 */
val supportModule: Module = module {
    factory<LocalStateViewModel<*>>(named("settings/support"), SupportViewModelFactory)
    factory<LocalStateViewModel<*>>(named("shake-to-report"), ShakeToReportPageViewModelFactory)
    factory<LocalStateViewModel<*>>(named("support/help-center"), HelpCenterPageViewModelFactory)
}
