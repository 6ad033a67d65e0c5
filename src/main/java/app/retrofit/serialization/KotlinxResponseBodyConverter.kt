/*
 * Decodes a Retrofit response body into T by passing it, together with the stored deserialization
 * strategy, to Serializer.decode.
 */
package app.retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody
import retrofit2.Converter

class KotlinxResponseBodyConverter<T>(
    loader: KSerializer<T>,
    private val serializer: Serializer,
) : Converter<ResponseBody, T> {
    private val loader: DeserializationStrategy<T> = loader

    override fun convert(value: ResponseBody): T = serializer.decode(loader, value)
}
