/*
 * Compares two objects property by property through Kotlin reflection and returns text showing
 * where they differ, or an empty string when no property differs. The public diff starts the path
 * with the left object's canonical class name and hands off to the private recursive diff. The
 * recursive diff keeps walking down only while exactly one property differs, adding each property
 * name to the path. describeProperty prints a value-type leaf or recurses into a nested object,
 * and describeMismatch prints both whole objects.
 */
package app.diff

import android.util.Log
import java.math.BigDecimal
import java.util.Objects
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

interface ObjectDiffer {
    /**
     * Human-readable diff of two objects (doesn't have to be structured in any way).
     *
     * @param left Object to diff.
     * @param right Object to diff against.
     * @return Difference of the two objects, empty string when both are equal.
     */
    fun diff(left: Any?, right: Any?): String

    /**
     * Uses Kotlin Reflect to implement [ObjectDiffer].
     */
    class ReflectiveDiffer : ObjectDiffer {
        /**
         * Any exception from reflection or a property getter is logged with its stack trace, and
         * the caller then gets an empty string, the same result as for equal inputs.
         */
        override fun diff(left: Any?, right: Any?): String {
            var diff = ""
            try {
                // The path is empty when left is null or its class has no canonical name, as with
                // an anonymous class.
                diff = diff(left, left?.javaClass?.canonicalName.orEmpty(), right)
            } catch (e: Exception) {
                Log.w("ObjectDiffer", e.stackTraceToString())
            }
            return diff
        }

        // Recursively diff data properties.
        private fun diff(left: Any?, path: String, right: Any?): String {
            // pruning conditions
            if (left == null && right == null) {
                return ""
            } else if (left == null) {
                // When only one side is null, the result is just the other side's toString, with
                // no path.
                return right.toString()
            } else if (right == null) {
                return left.toString()
            } else if (left.javaClass != right.javaClass) {
                // Objects of different runtime classes are not compared property by property; both
                // are printed whole.
                return describeMismatch(left, path, right)
            }

            // Every getter runs on both objects, and values are compared with Objects.equals, so
            // nested objects without their own equals count as different unless they are the same
            // instance.
            val diffProperties = left.javaClass.kotlin.memberProperties.filter {
                !Objects.equals(it.get(left), it.get(right))
            }

            // pruning condition
            if (diffProperties.isEmpty()) {
                return ""
            }

            // Example: for Point(x=1, y=2) against Point(x=1, y=3), only y differs, so the output
            // is the path, the class name plus ".y", then 2 and 3; two or more differences print
            // both whole objects instead.
            if (diffProperties.size == 1) {
                // single difference
                return describeProperty(left, right, diffProperties.first(), path)
            }

            return describeMismatch(left, path, right)
        }

        private fun describeProperty(
            left: Any,
            right: Any,
            diff: KProperty1<Any, Any?>,
            path: String
        ): String {
            // The declared return type's classifier is used, not the runtime class of the value,
            // so Int? matches Int::class.
            val returnType = diff.returnType.classifier

            // True marks any type not listed below, whose values are diffed recursively; arrays,
            // enums, strings, lists, the numeric and boolean types and BigDecimal are printed
            // directly.
            val isPrimitive = when {
                (returnType as? KClass<*>)?.java?.isArray == true -> false
                (returnType as? KClass<*>)?.java?.isEnum == true -> false
                returnType == String::class -> false
                returnType == List::class -> false
                returnType == Int::class -> false
                returnType == Short::class -> false
                returnType == Long::class -> false
                returnType == Byte::class -> false
                returnType == Boolean::class -> false
                returnType == Double::class -> false
                returnType == Float::class -> false
                returnType == BigDecimal::class -> false
                else -> true
            }

            // The leaf output has four lines: path, owning class and property name, left value and
            // right value, with no newline after the last.
            if (!isPrimitive) {
                return buildString {
                    appendLine(path)
                    appendLine("${left.javaClass.canonicalName}.${diff.name}")
                    appendLine(diff.get(left))
                    append(diff.get(right))
                }
            }

            val leftField = diff.get(left)
            val rightField = diff.get(right)

            // The nested diff gets the path extended by this property's name, for example a path
            // ending in "Order" becomes one ending in "Order.address".
            return diff(leftField, path + "." + diff.name, rightField)
        }

        /**
         * The class name printed is the right object's, then both objects' toString output, each
         * on its own line except the last.
         */
        private fun describeMismatch(left: Any, path: String, right: Any): String {
            return buildString {
                appendLine(path)
                appendLine(right.javaClass.canonicalName)
                appendLine(left)
                append(right)
            }
        }
    }
}
