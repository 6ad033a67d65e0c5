/*
 * Resolves ApiClient from Koin and registers its settings() result as Any.
 */
package app.di16

import analytics.settings.ApiClient
import org.koin.core.definition.Definition

val ServiceResultDefinition: Definition<Any> = {
    val client: ApiClient = get()
    client.settings()
}
