package app.screens

import androidx.appcompat.widget.p_2
import app.store.LocalStateViewModel
import dimodule.DependencyModule
import diqualifier.qualifierOf

/**
 * Each qualifier string must exactly match the one used at lookup, or that view model can't be
 * resolved.
 */
val supportModule: DependencyModule = p_2.h {
    factory<LocalStateViewModel<*>>(qualifierOf("settings/support"), SupportViewModelFactory)
    factory<LocalStateViewModel<*>>(qualifierOf("shake-to-report"), ShakeToReportPageViewModelFactory)
    factory<LocalStateViewModel<*>>(qualifierOf("support/help-center"), HelpCenterPageViewModelFactory)
}
