/*
 * Collects the navigation Koin modules: a local module that registers both destination-to-content
 * map factories under string qualifiers, followed by AppModules.module.
 */
package app.dialogs

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NavigationModules {
    val modules: List<Module> = listOf(
        module(moduleDeclaration = NavigationModule),
        app.di33.AppModules.module,
    )

    private object NavigationModule : (Module) -> Unit {
        override fun invoke(builder: Module) {
            with(builder) {
                // A factory, so each injection builds the map again.
                factory(named("screenMapNavigationKey"), PrimaryMapFactory)
                factory(named("modalMapNavigationKey"), ModalMapFactory)
            }
        }
    }
}
