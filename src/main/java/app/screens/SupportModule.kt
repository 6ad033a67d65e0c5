package app.screens

import org.koin.dsl.module
import app.store.LocalStateViewModel
import org.koin.core.module.Module
import diqualifier.qualifierOf

/**
 * Each qualifier string must exactly match the one used at lookup, or that view model can't be
 * resolved.
 */
val supportModule: Module = module {
    factory<LocalStateViewModel<*>>(qualifierOf("settings/support"), SupportViewModelFactory)
    factory<LocalStateViewModel<*>>(qualifierOf("shake-to-report"), ShakeToReportPageViewModelFactory)
    factory<LocalStateViewModel<*>>(qualifierOf("support/help-center"), HelpCenterPageViewModelFactory)
}
