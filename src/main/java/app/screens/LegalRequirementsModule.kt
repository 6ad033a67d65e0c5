/*
 * Registers a Koin factory under a route-like string qualifier. It selects the legal-requirements
 * view state from the access state's stats module state through LegalRequirementsStateMapper.
 */
package app.screens

import arrow.optics.Getter as PropertyAccessor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.store.LocalStateViewModel
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState
import app.state2.statsModuleState

internal object LegalRequirementsModule {
    val legalRequirementsModule =
        module {
            // The qualifier, {IS_SKIPPABLE} included, is a literal name that lookups must match
            // character for character.
            factory(named("lanbetor-trading-legal-requirements?isSkippable={IS_SKIPPABLE}")) {
                ObservableUtils.select(
                    AppState.statsModuleState.compose(PropertyAccessor(LegalRequirementsStateMapper(get()))), resolveAccessState(),
                )
            }
        }
}
