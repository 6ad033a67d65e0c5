/*
 * Base for JSON encoders that implements each typed element method of CompositeEncoder shown here
 * by first calling encodeElement with the descriptor and index, then the matching single-value
 * encode method. Subclasses supply encodeElement, the primitive writers and
 * encodeSerializableValue. The fixed order is element, then value, so encodeElement must set up
 * where the next value goes. The companion adds JSONObject lookups that give null instead of
 * throwing.
 */
package encoding.json

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import org.json.JSONObject

internal abstract class AbstractJsonEncoder : Encoder, CompositeEncoder {

    companion object {
        @JvmStatic
        fun JSONObject.getBooleanOrNull(name: String): Boolean? = runCatching { getBoolean(name) }.getOrNull()
        @JvmStatic
        fun JSONObject.getIntOrNull(name: String): Int? = runCatching { getInt(name) }.getOrNull()
        @JvmStatic
        fun JSONObject.getLongOrNull(name: String): Long? = runCatching { getLong(name) }.getOrNull()
        @JvmStatic
        fun JSONObject.getStringOrNull(name: String): String? = runCatching { getString(name) }.getOrNull()
    }

    // api-like functions

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        // encodeElement must run before the value call, because the value writer depends on the
        // element that was just selected for this index. The same two-step order holds for every
        // typed element method below.
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    // specific implementations

    abstract fun encodeElement(descriptor: SerialDescriptor, index: Int)

    /**
     * The primitive writers are restated as abstract so that each concrete encoder must implement
     * all of them.
     */
    abstract override fun encodeBoolean(value: Boolean)
    abstract override fun encodeByte(value: Byte)
    abstract override fun encodeShort(value: Short)
    abstract override fun encodeInt(value: Int)
    abstract override fun encodeLong(value: Long)
    abstract override fun encodeFloat(value: Float)
    abstract override fun encodeDouble(value: Double)
    abstract override fun encodeChar(value: Char)
    abstract override fun encodeString(value: String)

    abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        // Nested objects follow the same order as primitives: the element is selected first, then
        // the serializer writes into it.
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }
}
