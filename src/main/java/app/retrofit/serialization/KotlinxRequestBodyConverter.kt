/*
 * Turns a value of T into an OkHttp request body by handing the content type, the stored
 * serialization strategy and the value to Serializer.encode.
 */
package app.retrofit.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class KotlinxRequestBodyConverter<T>(
    private val contentType: MediaType,
    saver: KSerializer<T>,
    private val serializer: Serializer,
) : Converter<T, RequestBody> {
    private val saver: SerializationStrategy<T> = saver

    override fun convert(value: T): RequestBody = serializer.encode(contentType, saver, value)
}
