/*
 * Plugs kotlinx.serialization into Retrofit. For each request or response type Retrofit asks
 * about, it looks up a KSerializer from the format's serializers module. It then wraps that
 * KSerializer in a converter that hands the actual encoding or decoding to the shared Serializer.
 * Every request body is tagged with the single content type given at construction.
 */
package app.retrofit.serialization

import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class KotlinxConverterFactory(
    private val contentType: MediaType,
    serializer: Serializer.FormatSerializer,
) : Converter.Factory() {
    private val serializer: Serializer = serializer

    /**
     * The lookup throws for a type with no serializer instead of returning null, so this factory
     * either returns a converter or fails; it never defers to a later factory.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> =
        KotlinxRequestBodyConverter(
            contentType,
            serializer.format.serializersModule.serializer(type),
            serializer,
        )

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> =
        KotlinxResponseBodyConverter(
            serializer.format.serializersModule.serializer(type),
            serializer,
        )
}
