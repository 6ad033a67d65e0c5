/*
 * Builds a SupportedArchitecturesProvider around one dependency that Koin resolves by its expected
 * type.
 */
package app.di16

import app.device.SupportedArchitectures.SupportedArchitecturesProvider
import org.koin.core.definition.Definition

internal val ConfigSourceDefinition: Definition<SupportedArchitecturesProvider> = {
    SupportedArchitecturesProvider(get())
}
