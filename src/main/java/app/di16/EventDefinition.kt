/*
 * Builds a CommaNumberFormatter with the Logger2 that Koin resolves from the current scope.
 */
package app.di16

import app.logging2.Logger2
import app.tokenformat.CommaNumberFormatter
import org.koin.core.definition.Definition

val EventDefinition: Definition<CommaNumberFormatter> = {
    val logger: Logger2 = get()

    CommaNumberFormatter(logger)
}
