package app.screens

import arrow.optics.Getter as PropertyAccessor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.store.LocalStateViewModel

internal object LegalRequirementsModule {
    val legalRequirementsModule =
        module {
            // A factory definition, so every lookup under this qualifier builds a new view model
            // with its own mapper.
            factory(named("lanbetor-trading-legal-requirements?isSkippable={IS_SKIPPABLE}")) {
                LocalStateViewModel(
                    stateMapper = PropertyAccessor(LegalRequirementsStateMapper(get())),
                )
            }
        }
}
