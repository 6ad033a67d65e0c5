package app.serial

import kotlinx.serialization.KSerializer

/**
 * Ignores the type arguments and always returns the same serializer.
 */
class DefaultSerializerProvider : (List<*>) -> KSerializer<Any>? {
    private val serializer: KSerializer<Any>? = null

    /**
     * The argument list is ignored; every call returns the same stored field.
     */
    override fun invoke(it: List<*>): KSerializer<Any>? {
        return serializer
    }
}
