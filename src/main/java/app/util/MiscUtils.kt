/*
 * Gathers unrelated helpers in one class. A MiscUtils instance serves as a bitmap cache that
 * stores nothing, a component factory that wraps a RequiredService, and a flag supplier that reads
 * the FlagStore source. The companion holds one instance per role plus static helpers: JSON error
 * messages, gradient building, byte escaping, lifecycle owner lookup on views, a remembered
 * overscroll effect, coroutine resumption, interpolation and a main-thread check. The JSON error
 * builders share shorten, which trims long input around the failing offset, and decodingError,
 * which adds the offset prefix. The only mutable state is instanceCache, which getClient creates
 * lazily under the class lock.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import bytes.ByteSequence
import com.lanbetor.R
import components.ComponentContainer
import components.ComponentFactory
import coroutines.Completions
import coroutines.ResumableTask
import coroutines.UndispatchedCoroutine
import dispatch.DispatchingContinuation
import dispatch.ThreadContexts
import flags.FlagDefaults
import flags.FlagSupplier
import flagstore.FlagStore
import flagstore.FlagValues
import geometry.Offsets
import gradient.GradientHelper
import graphics.TileModes
import imagecache.BitmapCache
import imagecache.BitmapStore
import imagecache.CacheKey
import json.JsonLexer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationException as JsonDecodingException
import kotlinx.serialization.SerializationException as JsonEncodingException
import overscroll.AndroidOverscrollEffect
import overscroll.OverscrollConfig
import overscroll.OverscrollEffect
import overscroll.OverscrollEffects
import overscroll.OverscrollLocals
import runtime.Composer
import service.RequiredService
import androidx.compose.ui.zIndex
import androidx.compose.ui.Modifier
import vectors.Vector3
import wrapper.ServiceWrapper
import kotlin.coroutines.Continuation

/**
 * Each method implements one of the three interfaces, and none reads instance fields, so every
 * instance behaves the same.
 */
class MiscUtils() : BitmapCache, ComponentFactory, FlagSupplier {

    constructor(variant: Int) : this()

    /**
     * Reads the current flag values from the FlagStore singleton's source. The cast throws
     * ClassCastException if the source holds anything other than FlagValues.
     */
    override fun get(): Any? {
        val defaults = FlagDefaults.values
        return (FlagStore.instance.source.get() as FlagValues).value()
    }

    // This cache never holds anything.
    override fun trimMemory(level: Int) {}

    override fun get(key: CacheKey): BitmapStore.Entry? {
        return null
    }

    override fun remove(bitmap: Bitmap): Boolean {
        return false
    }

    override fun set(key: CacheKey, bitmap: Bitmap, isSampled: Boolean, size: Int) {}

    /**
     * Looks up the RequiredService in the given container and wraps it, so each call returns a new
     * ServiceWrapper.
     */
    override fun create(container: ComponentContainer): Any {
        return ServiceWrapper(container.get(RequiredService::class.java))
    }

    companion object {
        @JvmField
        var instanceCache: InstanceCache? = null

        @JvmField
        val memoryCache = MiscUtils()

        @JvmField
        val componentFactory = MiscUtils()

        @JvmField
        val flagSupplier = MiscUtils()

        @JvmField
        val shared = MiscUtils()

        /**
         * Marks the side where shorten cut text off.
         */
        private const val ELLIPSIS = "....."

        @JvmStatic
        fun nonFiniteDecodingError(value: Number, key: String, output: String): JsonDecodingException {
            return decodingError(
                -1,
                "Unexpected special floating-point value " + value + " with key " + key +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    shorten(-1, output)
            )
        }

        @JvmStatic
        fun nonFiniteEncodingError(value: Number, output: String): JsonEncodingException {
            return JsonEncodingException(
                "Unexpected special floating-point value " + value +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    shorten(-1, output)
            )
        }

        @JvmStatic
        fun invalidMapKeyError(keyDescriptor: SerialDescriptor): JsonEncodingException {
            return JsonEncodingException(
                StringBuilder("Value of type '").append(keyDescriptor.serialName)
                    .append("' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '")
                    .append(keyDescriptor.kind)
                    .append("'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
                    .toString()
            )
        }

        /**
         * from and to are packed offsets that Offsets.x and Offsets.y unpack. Stops are validated
         * before anything is built, and the transparent-color count is passed to both makeColors
         * and makeStops.
         */
        @JvmStatic
        fun linearGradient(
            tileMode: Int,
            colors: List<*>,
            colorStops: List<*>?,
            from: Long,
            to: Long
        ): LinearGradient {
            GradientHelper.validateStops(colors, colorStops)
            val transparentCount = GradientHelper.countTransparent(colors)
            return LinearGradient(
                Offsets.x(from),
                Offsets.y(from),
                Offsets.x(to),
                Offsets.y(to),
                GradientHelper.makeColors(transparentCount, colors),
                GradientHelper.makeStops(colorStops, colors, transparentCount),
                TileModes.toAndroid(tileMode)
            )
        }

        /**
         * Appends x, y and z in that order, so a list of n points holds 3n floats and point i
         * starts at index 3i.
         */
        @JvmStatic
        fun MutableList<Float>.addPoint(p: Vector3) {
            add(p.x)
            add(p.y)
            add(p.z)
        }

        // Escapes quotes, backslashes and control bytes; other non-printable bytes become octal escapes.
        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // toInt keeps the sign, so bytes above 127 arrive negative. They fail the 32..126
                // test and go to the octal branch.
                val b = bytes.byteAt(i).toInt()
                when (b) {
                    // The cases are ASCII codes: 34 double quote, 39 single quote, 92 backslash,
                    // then 7 to 13 for the bell through carriage-return controls.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toChar())
                        } else {
                            // Writes three octal digits from the low eight bits, and the masks
                            // drop the sign-extension bits. Example: 0 becomes \000, 127 becomes
                            // \177, and byte -1 (0xFF) becomes \377.
                            builder.append('\\')
                            builder.append((((b ushr 6) and 3) + 48).toChar())
                            builder.append((((b ushr 3) and 7) + 48).toChar())
                            builder.append(((b and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Checks this view's own tag first. The walk stops at the first parent that is not a View
         * and returns null if no ancestor carried an owner.
         */
        @JvmStatic
        fun View.findLifecycleOwner(): LifecycleOwner? {
            return this.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner? ?: run {
                // Walk up the parent views until one carries an owner.
                var owner: LifecycleOwner? = null
                var parent = this.parent
                while (owner == null && parent is View) {
                    owner = parent.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                    parent = parent.parent
                }
                owner
            }
        }

        /**
         * Returns input unchanged when it is under 200 characters. With offset -1 it keeps the
         * last 60 characters behind an ellipsis. Otherwise it keeps a window of 30 characters on
         * each side of offset, with an ellipsis only on sides that were cut. Example: length 500
         * and offset 100 give ellipsis, chars 70..129, ellipsis; offset 10 gives chars 0..39 plus
         * ellipsis.
         */
        @JvmStatic
        fun shorten(offset: Int, input: CharSequence): CharSequence {
            if (input.length < 200) {
                return input
            }
            if (offset == -1) {
                val start = input.length - 60
                if (start <= 0) {
                    return input
                }
                return ELLIPSIS + input.subSequence(start, input.length).toString()
            }
            val start = offset - 30
            val end = offset + 30
            val prefix = if (start <= 0) "" else ELLIPSIS
            val suffix = if (end >= input.length) "" else ELLIPSIS
            return StringBuilder(prefix)
                .append(input.subSequence(start.coerceAtLeast(0), end.coerceAtMost(input.length)).toString())
                .append(suffix)
                .toString()
        }

        /**
         * Reads the context and overscroll config from composition locals and keeps one effect
         * across recompositions. It rebuilds the effect only when either value changed or nothing
         * is remembered yet, and a null config yields the no-op effect. Groups are closed in
         * reverse order of opening and must stay balanced.
         */
        @JvmStatic
        fun rememberOverscrollEffect(composer: Composer): OverscrollEffect {
            composer.startReplaceableGroup(1809802212)
            composer.startReplaceableGroup(-81138291)
            val context = composer.consume(LocalContext) as Context
            val config = composer.consume(OverscrollLocals.localConfig) as OverscrollConfig?
            composer.startReplaceableGroup(511388516)
            // Uses or rather than ||, so both changed calls always run and the composer's
            // comparison slots stay in step.
            val changed = composer.changed(context) or composer.changed(config)
            var remembered = composer.rememberedValue()
            if (changed || remembered === Composer.Empty) {
                remembered = if (config != null) {
                    AndroidOverscrollEffect(context, config)
                } else {
                    OverscrollEffects.noOp
                }
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceableGroup()
            val effect = remembered as OverscrollEffect
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return effect
        }

        // Resumes the continuation with the task's outcome, directly in the caller's thread context when undispatched.
        @JvmStatic
        fun resume(task: ResumableTask, continuation: Continuation<Any?>, undispatched: Boolean) {
            // Reads the task state once, and both the failure and the success outcome are derived
            // from that single state.
            val state = task.takeState()
            val exception = task.exceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.successfulResult(state))
            }
            if (undispatched) {
                // The undispatched path requires a DispatchingContinuation, and any other
                // continuation type throws ClassCastException here.
                val dispatching = continuation as DispatchingContinuation
                val delegate = dispatching.continuation
                val threadState = dispatching.threadState
                val context = delegate.context
                // Installs the continuation's thread context and keeps the previous value so it
                // can be restored afterwards.
                val oldValue = ThreadContexts.update(context, threadState)
                // Only when a previous context existed is an undispatched coroutine looked up, and
                // it may take over restoring the old value.
                val completion: UndispatchedCoroutine? = if (oldValue !== ThreadContexts.NO_ELEMENTS) {
                    Completions.updateUndispatched(delegate, context, oldValue)
                } else {
                    null
                }
                try {
                    dispatching.continuation.resumeWith(result)
                } finally {
                    // The restore runs even if resumeWith throws, unless a tracked coroutine
                    // exists and its clearThreadContext returns false.
                    if (completion == null || completion.clearThreadContext()) {
                        ThreadContexts.restore(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        /**
         * Returns Nothing, so fail must throw, and callers can use this as an expression in any
         * branch. The lexer position locates the error instead of an output excerpt.
         */
        @JvmStatic
        fun JsonLexer.failOnNonFinite(result: Number): Nothing {
            val message = "Unexpected special floating-point value " + result +
                ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
            fail(position, message)
        }

        /**
         * Sets the z order through zIndex with the given value.
         */
        @JvmStatic
        fun Modifier.floatModifier(value: Float): Modifier {
            return zIndex(value)
        }

        // Returns the shared client for the given name, creating the cache on first use.
        @JvmStatic
        fun getClient(name: String): NamedClient {
            return synchronized(MiscUtils::class.java) {
                // The options always use enabled true and count 1, so only the name varies between
                // calls.
                val builder = OptionsBuilder()
                builder.name = name
                builder.enabled = true
                builder.count = 1
                val options = builder.build()
                synchronized(MiscUtils::class.java) {
                    // Creation happens under the reentrant class lock, so concurrent first calls
                    // share one InstanceCache.
                    if (instanceCache == null) {
                        instanceCache = InstanceCache()
                    }
                    // The cast throws ClassCastException if the cache returns another type for
                    // these options.
                    instanceCache!!.get(options) as NamedClient
                }
            }
        }

        /**
         * Non-negative offsets get a position prefix, and negative ones such as -1 leave the
         * message as it is. Example: offset 12 gives "Unexpected JSON token at offset 12: "
         * followed by the message.
         */
        @JvmStatic
        fun decodingError(offset: Int, message: String): JsonDecodingException {
            return JsonDecodingException(
                if (offset >= 0) "Unexpected JSON token at offset " + offset + ": " + message else message
            )
        }

        /**
         * The input excerpt is centred on offset through shorten, and the same offset goes into
         * the prefix.
         */
        @JvmStatic
        fun decodingErrorWithInput(message: String, input: CharSequence, offset: Int): JsonDecodingException {
            return decodingError(offset, message + "\nJSON input: " + shorten(offset, input))
        }

        /**
         * Fraction 0 gives start and 1 gives stop, while values outside 0..1 extrapolate. Example:
         * start 0, stop 8 and fraction 0.25 give 2.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        /**
         * Stores the owner under the tag that findLifecycleOwner reads, so this view and any
         * descendant without its own owner resolve to it. Passing null clears this view's entry.
         */
        @JvmStatic
        fun View.setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        /**
         * A thread without a looper gets null from myLooper and so counts as not main.
         */
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
