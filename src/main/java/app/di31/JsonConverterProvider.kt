/*
 * Provides a Json instance configured by applying JsonConfigurer as its builder action.
 */
package app.di31

import app.json.config.JsonConfigurer
import kotlinx.serialization.json.Json
import org.koin.core.definition.Definition

val JsonConverterProvider: Definition<Json> = {
    Json(builderAction = JsonConfigurer)
}
