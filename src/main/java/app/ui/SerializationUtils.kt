/*
 * Helpers for kotlinx.serialization lookup, float packing, escaping bytes into quoted-literal
 * text, simple geometry and mapping a day index. The findSerializer lookup tries built-in
 * serializers before contextual ones from a module, and the throwing variants turn a missing
 * serializer into SerializationException. packFloats shares the Long layout used by
 * ComposeHelpers.scaleSize. The instance methods supply objects through the eh.f_2 and Supplier
 * interfaces.
 */
package app.ui

import com.google.common.base.Supplier
import androidx.compose.ui.geometry.Size
import kotlinx.serialization.KSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull
import yd.nb_2
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * There are no fields, so the three companion instances are interchangeable.
 */
class SerializationUtils : eh.f_2, Supplier<Any?> {

    companion object {
        @JvmField
        val DATA_CONSENT_SET_PRESENT_OPERATION: SerializationUtils = SerializationUtils()
        @JvmField
        val DATA_CONSENT_ADD_PRESENT_OPERATION: SerializationUtils = SerializationUtils()
        @JvmField
        val DATA_CONSENT_CREATION_CONTEXT_OPERATION: SerializationUtils = SerializationUtils()

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = java.lang.Float.floatToIntBits(val1).toLong()
            val v2 = java.lang.Float.floatToIntBits(val2).toLong() and 4294967295L
            val sizeCompanion = Size.b
            return v1 shl 32 or v2
        }

        @JvmStatic
        fun hasAnyValue(operation: q2.s_2): Boolean {
            // True as soon as any one of f, d or c is non-null.
            return operation.f != null || operation.d != null || operation.c != null
        }

        @JvmStatic
        fun SerializersModule.findSerializer(kClass: KClass<*>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
            // The module's contextual lookup is consulted only when the class has no built-in
            // serializer.
            return builtinSerializer(kClass) ?: this.getContextual(kClass, typeArgumentsSerializers)
        }

        @JvmStatic
        fun SerializersModule.serializerForJavaType(type: Type): KSerializer<*> {
            // Unlike the OrNull lookup, a missing serializer here throws SerializationException
            // naming the type.
            val serializer = serializerOrNull(type)
            if (serializer == null) {
                throw SerializationException("Serializer for class '$type' is not found.")
                throw NullPointerException()
            }
            return serializer
        }

        @JvmStatic
        fun SerializersModule.serializerForType(type: KType): KSerializer<*> {
            val serializer = serializerOrNull(type)
            if (serializer == null) {
                throw SerializationException("Serializer for class '$type' is not found.")
                throw NullPointerException()
            }
            return serializer
        }

        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        fun builtinSerializer(klass: KClass<*>): KSerializer<*>? {
            // Returns null instead of throwing when the class has no generated serializer.
            return klass.serializerOrNull()
        }

        @JvmStatic
        fun toCornerRadius(packedValue: Long): t1.d_2 {
            val rectCompanion = t1.c_2.b
            return ac.b_2.d(t1.c_2.c, packedValue)
        }

        @JvmStatic
        fun escapeBytes(input: sd.b1): String {
            val result = StringBuilder(input.h())
            for (i in 0 until input.h()) {
                // Bytes are signed, so -1 becomes 0xFFFFFFFF. The masks below keep only its low 8
                // bits and emit \377, and byte 0 emits \000.
                val byte = input.b(i).toInt()
                when (byte) {
                    7 -> result.append("\\a")
                    8 -> result.append("\\b")
                    9 -> result.append("\\t")
                    10 -> result.append("\\n")
                    11 -> result.append("\\v")
                    12 -> result.append("\\f")
                    13 -> result.append("\\r")
                    34 -> result.append("\\\"")
                    39 -> result.append("\\'")
                    92 -> result.append("\\\\")
                    else -> {
                        if (byte >= 32 && byte <= 126) {
                            result.append(byte.toChar())
                        } else {
                            // Octal escape of the byte
                            result.append('\\')
                            result.append((48 + (byte ushr 6 and 3)).toChar())
                            result.append((48 + (byte ushr 3 and 7)).toChar())
                            result.append((48 + (byte and 7)).toChar())
                        }
                    }
                }
            }
            return result.toString()
        }

        @JvmStatic
        fun centerOf(packedSize: Long): Long {
            val width = packedSize.width
            val height = packedSize.height
            // Halves each dimension, so (100, 40) gives (50, 20).
            return ea.i_2.c(width / 2.0f, height / 2.0f)
        }

        @JvmStatic
        fun toOneBased(javaDay: Int): Int {
            return when (javaDay) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 0
            }
        }
    }

    override fun g(container: eh.z_2): Any {
        // Builds a new bj.d_2 on every call from whatever container.d returns for the bj.i_2
        // class.
        return bj.d_2(container.d(bj.i_2::class.java))
    }

    override fun get(): Any {
        val flags = FlagDefinitions.all
        return nb_2.b.x_4().y().toInt()
    }
}
