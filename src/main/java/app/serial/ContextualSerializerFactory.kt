/*
 * Abstract factory for contextual serializers, with two fixed variants. EmptyFactory gives null
 * for any type arguments, and its equality depends only on type.
 */
package app.serial

import kotlinx.serialization.KSerializer

/**
 * Provides the serializer of a contextual class from the serializers of its type arguments.
 */
abstract class ContextualSerializerFactory {
    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class UnsupportedFactory : ContextualSerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? =
            throw NullPointerException()
    }

    class EmptyFactory : ContextualSerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? = null

        /**
         * Any two EmptyFactory instances compare equal, whatever else they hold.
         */
        override fun equals(other: Any?): Boolean = other is EmptyFactory

        override fun hashCode(): Int = throw NullPointerException()
    }
}
