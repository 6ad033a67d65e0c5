/*
 * Adapts a Moshi JsonAdapter to Scarlet's MessageAdapter so that WebSocket messages are read as
 * JSON and written as JSON. Incoming text frames are parsed directly, while byte frames are first
 * decoded as UTF-8. The nested factory builds one converter per requested type. It keeps only
 * those annotations that are themselves JSON qualifiers, then applies the lenient,
 * null-serializing and fail-on-unknown switches from its config.
 */
package app.moshi.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString
import java.lang.reflect.Type

class MoshiConverter<T>(private val adapter: JsonAdapter<T>) : MessageAdapter<T> {
    /**
     * The !! throws a NullPointerException whenever the adapter yields null, for example for the
     * JSON literal null, so callers never receive a null T.
     */
    override fun fromMessage(message: Message): T {
        return adapter.fromJson(
            when (message) {
                is Message.Text -> message.value
                is Message.Bytes -> message.value.toByteString(0, message.value.size).run {
                    // a leading UTF-8 byte order mark is skipped before decoding
                    if (startsWith(utf8Bom)) {
                        // Only one leading mark is removed, and any further marks stay in the
                        // decoded text.
                        substring(utf8Bom.size).utf8()
                    } else {
                        utf8()
                    }
                }
            }
        )!!
    }

    /**
     * Encoding always yields a text message.
     */
    override fun toMessage(data: T): Message = Message.Text(adapter.toJson(data))

    class MoshiConverterFactory(
        private val moshi: Moshi = defaultMoshi,
        private val config: Config = Config(),
    ) : MessageAdapter.Factory {
        // A fresh adapter is built on every call. Dropping annotations that are not JSON
        // qualifiers means Moshi looks up the adapter by the type plus its qualifiers only.
        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {
            return MoshiConverter(
                annotations.filter { it.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java) }
                    .toSet()
                    .let { moshi.adapter<Any?>(type, it, null) }
                    .run { if (config.lenient) lenient() else this }
                    .run { if (config.serializeNull) serializeNulls() else this }
                    .run { if (config.failOnUnknown) failOnUnknown() else this }
            )
        }

        // All three switches default to false, so an unconfigured factory uses the adapter exactly
        // as Moshi returns it.
        data class Config(
            val lenient: Boolean = false,
            val serializeNull: Boolean = false,
            val failOnUnknown: Boolean = false,
        )
    }

    companion object {
        /**
         * Factories created without an explicit Moshi all share this single instance.
         */
        private val defaultMoshi: Moshi = Moshi.Builder().build()
        private val utf8Bom = "EFBBBF".decodeHex()
    }
}
