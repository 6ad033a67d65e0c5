/*
 * Registers whatever LegalStateHolder.getLegalState() returns, typed only as Any.
 */
package app.di16

import analytics.settings.LegalStateHolder
import org.koin.core.definition.Definition

val ProvidersDefinition: Definition<Any> = {
    LegalStateHolder.getLegalState()
}
