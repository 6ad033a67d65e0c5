package app.screens

import org.koin.dsl.module
import app.store.LocalStateViewModel
import bottomnavigation.bottomNavigationStoreQualifier
import dimodule.DependencyModule

/**
 * The qualifier is a shared value, so registration and lookup can't drift apart.
 */
val bottomNavigationModule: DependencyModule = module {
    factory<LocalStateViewModel<*>>(bottomNavigationStoreQualifier, BottomNavigationViewModelFactory)
}
