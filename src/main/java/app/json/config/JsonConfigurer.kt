/*
 * Used as a Json builder block, it makes encoding write properties that hold default values and
 * makes decoding skip unknown keys.
 */
package app.json.config

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer : (JsonBuilder) -> Unit {
  override fun invoke(jsonBuilder: JsonBuilder) {
    jsonBuilder.encodeDefaults = true
    jsonBuilder.ignoreUnknownKeys = true
  }
}
