package app.screens

import org.koin.dsl.module
import app.store.LocalStateViewModel
import app.navigation.NavigationModule.bottomNavigationStoreQualifier
import org.koin.core.module.Module

/**
 * The qualifier is a shared value, so registration and lookup can't drift apart.
 */
val bottomNavigationModule: Module = module {
    factory<LocalStateViewModel<*>>(bottomNavigationStoreQualifier, BottomNavigationViewModelFactory)
}
