/*
 * Turns a JSON errors value into a list of Apollo Error objects, reading it from the stream in a
 * single pass. A null value gives an empty list. Otherwise each object in the array becomes one
 * Error built from its message, locations, path and extensions keys. Any other key is kept, parsed
 * as a generic value, in a separate map. Unknown keys inside a location object are skipped.
 */
package app.errors

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.readAny

@OptIn(ApolloInternal::class)
object ErrorReader {

    fun read(reader: JsonReader): List<Error> {
        // A JSON null stands for an absent value
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
            return emptyList()
        }

        val errors = mutableListOf<Error>()

        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            // A missing message key leaves the message empty rather than failing.
            var message = ""
            var locations: MutableList<Error.Location>? = null
            var path: MutableList<Any>? = null
            var extensions: Map<String, Any?>? = null
            var otherEntries: MutableMap<String, Any?>? = null
            while (reader.hasNext()) {
                val name = reader.nextName()
                when (name) {
                    "message" -> message = reader.nextString() ?: ""
                    "locations" -> {
                        if (reader.peek() == JsonReader.Token.NULL) {
                            reader.nextNull()
                            locations = null
                            // The null has already been consumed and there is no array to read, so
                            // continue moves straight to the next key of the error object.
                            continue
                        }
                        locations = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            reader.beginObject()
                            // A location lacking line or column keeps -1 for it, so {"line": 3}
                            // gives Location(3, -1).
                            var line = -1
                            var column = -1
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "line" -> line = reader.nextInt()
                                    "column" -> column = reader.nextInt()
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            locations.add(Error.Location(line, column))
                        }
                        reader.endArray()
                    }
                    "path" -> {
                        if (reader.peek() == JsonReader.Token.NULL) {
                            reader.nextNull()
                            path = null
                            continue
                        }
                        path = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Numeric path segments are read as ints, all others as strings
                            when (reader.peek()) {
                                // Numbers become Int and everything else goes through nextString,
                                // so a path like ["hero", 0, "name"] yields "hero", 0, "name".
                                JsonReader.Token.NUMBER, JsonReader.Token.LONG -> path.add(reader.nextInt())
                                else -> path.add(reader.nextString()!!)
                            }
                        }
                        reader.endArray()
                    }
                    "extensions" -> extensions = reader.readAny() as? Map<String, Any?>
                    else -> {
                        // The map is created only on the first unknown key, so errors without
                        // extra keys pass null.
                        if (otherEntries == null) {
                            otherEntries = mutableMapOf()
                        }
                        otherEntries[name] = reader.readAny()
                    }
                }
            }
            // Closing the object before building the Error leaves the reader at the next array
            // element.
            reader.endObject()
            errors.add(
                Error(
                    message,
                    locations,
                    path,
                    extensions,
                    otherEntries
                )
            )
        }
        reader.endArray()

        return errors
    }
}
