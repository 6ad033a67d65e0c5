/*
 * Static helpers for null-checked argument handling, compose group and change calls, annotation
 * map updates, animation duration in nanoseconds and the list of service factories. None keeps
 * state between calls.
 */
package app.util

import androidx.compose.animation.core.AnimationVector
import animation.DurationAnimationSpec
import coroutines.ServiceFactory
import util.collection.ComposableLambda
import mapwrap.WrappedMap
import platform.DefaultServiceFactory
import runtime.ComposeNodeFactory
import runtime.ComposerImpl
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.ServiceConfigurationError
import kotlin.jvm.internal.Intrinsics

object ServiceUtils {

    /**
     * text and list are checked by their given names and throw if null, and the map comes back
     * wrapped as a one-element list.
     */
    @JvmStatic
    fun checkedMapList(
        text: String?,
        textName: String,
        map: Map<*, *>,
        resultName: String,
        list: List<*>?,
        listName: String
    ): List<WrappedMap> {
        Intrinsics.checkNotNullParameter(text, textName)
        val result = listOf(WrappedMap(map))
        Intrinsics.checkNotNullParameter(result, resultName)
        Intrinsics.checkNotNullParameter(list, listName)
        return result
    }

    @JvmStatic
    fun invokeAndStartGroup(
        flags: Int,
        content: ComposableLambda,
        updater: ComposeNodeFactory,
        composer: ComposerImpl,
        groupKey: Int
    ) {
        // The content runs first, then the group keyed by groupKey is opened and left open for the
        // caller to end.
        content.invoke(updater, composer, flags)
        composer.startGroup(groupKey)
    }

    @JvmStatic
    fun putAnnotation(
        annotation: FieldAnnotation,
        map: HashMap<Any?, Any?>,
        value: FieldAnnotation,
        other: HashMap<Any?, Any?>
    ) {
        // Keys by annotation type, so a second annotation of the same type replaces the earlier
        // entry.
        map[annotation.annotationType()] = value
        Collections.unmodifiableMap(HashMap(other))
    }

    @JvmStatic
    fun changedAll(
        composer: ComposerImpl,
        first: Boolean,
        second: Boolean,
        third: Boolean
    ) {
        composer.changed(first)
        composer.changed(second)
        composer.changed(third)
    }

    @JvmStatic
    fun durationNanos(
        spec: DurationAnimationSpec,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        // Adds delay and duration in milliseconds and multiplies by 1,000,000 for nanoseconds.
        // Example: delay 100 and duration 300 give 400,000,000.
        val duration = spec.durationMillis
        return (spec.delayMillis + duration) * 1000000L
    }

    @JvmStatic
    fun serviceFactories(): Iterator<ServiceFactory> {
        // Any failure while building the single default factory surfaces as a
        // ServiceConfigurationError that carries the original message and cause.
        try {
            return Arrays.asList<ServiceFactory>(DefaultServiceFactory()).iterator()
        } catch (cause: Throwable) {
            throw ServiceConfigurationError(cause.message, cause)
        }
    }
}
