package app.screens

import androidx.appcompat.widget.p_2
import app.store.LocalStateViewModel
import bottomnavigation.bottomNavigationStoreQualifier
import dimodule.DependencyModule

/**
 * The qualifier is a shared value, so registration and lookup can't drift apart.
 */
val bottomNavigationModule: DependencyModule = p_2.h {
    factory<LocalStateViewModel<*>>(bottomNavigationStoreQualifier, BottomNavigationViewModelFactory)
}
