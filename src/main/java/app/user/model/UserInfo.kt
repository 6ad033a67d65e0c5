/*
 * Holds a user's optional id, name and email, and builds one from a JSON string. The parser reads
 * those three fields, then copies every other top-level entry into additionalProperties, using the
 * companion's key set to skip the known ones.
 */
package app.user.model

import app.marble.cache.JsonCodec
import com.google.gson.JsonParseException

data class UserInfo(

    val id: String? = null,

    val name: String? = null,

    val email: String? = null,

    val additionalProperties: Map<String, Any> = emptyMap()
) {
    /**
     * JSON based object parser
     */
    class Parser {
        companion object {
            @JvmStatic
            fun fromJson(serializedObject: String): UserInfo {
                try {
                    val jsonObject = JsonCodec.parse(serializedObject).asJsonObject

                    // A missing key gives null.
                    val id: String? = jsonObject["id"]?.let { it.asString }
                    val name: String? = jsonObject["name"]?.let { it.asString }
                    val email: String? = jsonObject["email"]?.let { it.asString }

                    val additionalProperties = mutableMapOf<String, Any>()
                    val jsonEntries = jsonObject.entrySet().iterator()
                    while (jsonEntries.hasNext()) {
                        val entry = jsonEntries.next()
                        val key = entry.key
                        when (key) {
                            in knownKeys -> continue
                        }
                        // Values are kept as the parsed JSON elements. For example,
                        // {"id":"7","age":3} gives id "7" and additionalProperties {age=3}.
                        additionalProperties[key] = entry.value
                    }

                    return UserInfo(id, name, email, additionalProperties)
                } catch (e: IllegalStateException) {
                    throw JsonParseException(e.message)
                } catch (e: NumberFormatException) {
                    throw JsonParseException(e.message)
                }
            }
        }
    }
    // companion object for model
    companion object {
        /**
         * A set of all property names that are known for this type, used to determine what values should go in custom
         * properties
         */
        private val knownKeys = setOf("id", "name", "email")
    }
}
