/*
 * Holds registration maps for contextual and polymorphic serializers, answers lookups from them,
 * and can replay them into a SerialModuleCollector. Polymorphic lookups try an exact registered
 * match first. If there is none, they call the base class's default provider.
 */
package app.serial

import collectors.SerialModuleCollector
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.jvm.JvmField
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

class PolymorphicModule(
    class2ContextualFactory: Map<KClass<*>, ContextualSerializerFactory>,
    polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    polyBase2DefaultSerializerProvider: Map<KClass<*>, Function1<*, SerializationStrategy<*>?>>,
    polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    polyBase2DefaultDeserializerProvider: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>,
) : ModuleBase() {
    @JvmField
    val contextualFactories: Map<KClass<*>, ContextualSerializerFactory> = class2ContextualFactory
    @JvmField
    val polyBaseSerializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>> = polyBase2Serializers
    @JvmField
    val polyBaseDefaultSerializers: Map<KClass<*>, Function1<*, SerializationStrategy<*>?>> =
        polyBase2DefaultSerializerProvider
    @JvmField
    val polyBaseNamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>> = polyBase2NamedSerializers
    @JvmField
    val polyBaseDeserializers: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?> =
        polyBase2DefaultDeserializerProvider

    /**
     * Among contextual entries, only EmptyFactory and UnsupportedFactory are reported; any other
     * factory subclass is passed over silently.
     */
    override fun dumpTo(collector: SerialModuleCollector) {
        contextualFactories.forEach { (kClass, factory) ->
            if (factory is ContextualSerializerFactory.EmptyFactory)
                collector.contextual(kClass)
            else if (factory is ContextualSerializerFactory.UnsupportedFactory)
                collector.contextualProvider(kClass, null)
        }

        polyBaseSerializers.forEach { (baseKClass, classSerializer) ->
            classSerializer.forEach { (kClass, serializer) -> collector.polymorphic(baseKClass, kClass, serializer) }
        }

        polyBaseDefaultSerializers.forEach { (kClass, provider) ->
            @Suppress("UNCHECKED_CAST")
            collector.polymorphicDefaultSerializer(kClass, provider as (Any) -> SerializationStrategy<*>?)
        }

        polyBaseDeserializers.forEach { (kClass, provider) ->
            collector.polymorphicDefaultDeserializer(kClass, provider)
        }
    }

    override fun getPolymorphicDeserializer(serialName: String?, baseClass: KClass<*>): DeserializationStrategy<*>? {
        (polyBaseNamedSerializers[baseClass]?.get(serialName) as? KSerializer<*>)?.let { return it }
        return polyBaseDeserializers[baseClass]?.invoke(serialName)
    }

    override fun getPolymorphicSerializer(value: Any, baseClass: KClass<*>): SerializationStrategy<*>? {
        // javaObjectType makes a primitive base such as Int match its boxed values. A value
        // outside the base yields null before any map is consulted.
        if (!baseClass.javaObjectType.isInstance(value)) return null
        // Matching uses the exact runtime class. If only Dog is registered, a Puppy subclass value
        // misses it and falls to the default provider.
        val concreteClass = value::class

        (polyBaseSerializers[baseClass]?.get(concreteClass) as? SerializationStrategy<*>)?.let { return it }
        @Suppress("UNCHECKED_CAST")
        return (polyBaseDefaultSerializers[baseClass] as? (Any) -> SerializationStrategy<*>?)?.invoke(value)
    }

    override fun <T : Any> getContextualSerializer(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>,
    ): KSerializer<T>? {
        // An unregistered class gives null. Since T is erased, the cast below only checks that the
        // result is a KSerializer.
        val factory = contextualFactories[kClass] ?: return null
        @Suppress("UNCHECKED_CAST")
        return factory.createSerializer(typeArgumentsSerializers) as? KSerializer<T>
    }
}
