/*
 * Converts between JSON and StringOrListString: decoding branches on the raw element, sending
 * arrays to StringList and everything else to StringValue; encoding writes StringValue as a string
 * and StringList as a string array.
 */
package app.serializer

import com.lanbetor.data.infrastructure.serializer.StringList
import com.lanbetor.data.infrastructure.serializer.StringOrListString
import com.lanbetor.data.infrastructure.serializer.StringValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/** Reads a JSON value that is either a single string or an array of strings. */
internal object StringOrListStringSerializer : KSerializer<StringOrListString> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("StringOrListString")

    override fun deserialize(decoder: Decoder): StringOrListString {
        // Decoders other than JSON ones fail here with IllegalArgumentException.
        require(decoder is JsonDecoder)
        // Numbers and booleans are read as their text, so 5 becomes "5"; objects, or arrays
        // holding objects or arrays, throw because jsonPrimitive needs a primitive.
        return when (val element = decoder.decodeJsonElement()) {
            is JsonArray -> StringList(value = element.map { it.jsonPrimitive.content })
            else -> StringValue(value = element.jsonPrimitive.content)
        }
    }

    override fun serialize(encoder: Encoder, value: StringOrListString) {
        when (value) {
            is StringValue -> String.serializer().serialize(encoder, value.value)

            is StringList -> serializer<List<String>>().serialize(encoder, value.value)
        }
    }
}
