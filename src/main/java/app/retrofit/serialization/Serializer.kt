/*
 * Defines the encode and decode contract used by the Retrofit converters, along with a Json-backed
 * implementation of it. Decoding reads the whole response body into a string before parsing it.
 * Encoding turns the payload into a string and wraps it in a request body with the given media
 * type.
 */
package app.retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

abstract class Serializer {
    abstract fun <T> decode(
        loader: DeserializationStrategy<T>,
        body: ResponseBody,
    ): T

    abstract fun <T> encode(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        payload: T,
    ): RequestBody

    abstract val format: StringFormat

    class FormatSerializer(format: Json) : Serializer() {
        override val format: StringFormat = format

        override fun <T> decode(
            loader: DeserializationStrategy<T>,
            body: ResponseBody,
        ): T {
            // string() consumes and closes the body, so it cannot be read a second time.
            val stringBody = body.string()
            return format.decodeFromString(loader, stringBody)
        }

        override fun <T> encode(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            payload: T,
        ): RequestBody = RequestBody.create(contentType, format.encodeToString(saver, payload))
    }
}
