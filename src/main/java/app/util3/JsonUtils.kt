/*
 * Converts a Braze JSON-puttable object into its JSON string.
 */
package app.util3

import com.braze.models.IPutIntoJson

object JsonUtils {
  fun toJsonString(x: IPutIntoJson<*>): String {
    return x.forJsonPut().toString()
  }
}
