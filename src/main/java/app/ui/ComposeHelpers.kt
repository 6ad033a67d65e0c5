/*
 * Static helpers for Compose UI code. They pack two floats or ints into one Long, compute sliding
 * index windows and neighbouring index pairs, resolve defaulted painter arguments, sum offsets up
 * the view tree, and decode a base64 data URI into a bitmap. The companion object holds all of
 * these, and they keep no state between calls, so they can be called in any order. The class
 * itself has no fields. Its instance overrides turn a binder into a service interface, return a
 * supplier value, and create a fresh concurrent map.
 */
package app.ui

import androidx.compose.runtime.isTraceInProgress
import com.google.common.base.Supplier
import androidx.compose.ui.util.packInts
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import android.text.Spanned
import android.util.Base64
import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.platform.NoInspectorInfo
import com.google.android.gms.internal.measurement.zzow
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentSkipListMap

class ComposeHelpers : Supplier<Any?>, wf.k_2, si.m_2 {

    companion object {
        /**
         * The class has no fields, so this shared instance and the next one behave identically.
         */
        @JvmField
        val DATA_CONSENT_CLIENT_PARAM_PRIMITIVE: ComposeHelpers = ComposeHelpers()
        @JvmField
        val DATA_CONSENT_SET_VALUE_PRIMITIVE: ComposeHelpers = ComposeHelpers()

        @JvmStatic
        fun floatValueHolder(initialValue: Float) = l0.b_2(initialValue, l0.r1_2.b(Float.Companion), 0.01f)

        @JvmStatic
        fun hasSpanOfType(spanned: Spanned, clazz: Class<*>): Boolean {
            return spanned.nextSpanTransition(-1, spanned.length, clazz) != spanned.length
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = java.lang.Float.floatToIntBits(val1).toLong()
            val v2 = java.lang.Float.floatToIntBits(val2).toLong() and 4294967295L
            val scaleFactorCompanion = ScaleFactor.b
            return v1 shl 32 or v2
        }

        // Bits of defaultsMask select the default value of the matching parameter.
        @JvmStatic
        fun paintWith(modifier: Modifier, painter: Painter, alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, defaultsMask: Int): Modifier {
            // Intrinsic size is never passed as a parameter: it is true exactly when bit 2 is set.
            // If bit 4 or bit 8 is clear, the matching argument must be non-null, or the !! throws
            // NullPointerException.
            val useIntrinsicSize = (defaultsMask and 2) != 0
            val resolvedAlignment = if ((defaultsMask and 4) != 0) Alignment.a_3.e else alignment!!
            val resolvedContentScale = if ((defaultsMask and 8) != 0) ContentScale.a_2.d else contentScale!!
            val resolvedAlpha = if ((defaultsMask and 0x10) != 0) 1.0f else alpha
            val resolvedColorFilter = if ((defaultsMask and 0x20) != 0) null else colorFilter
            val inspectorInfo = NoInspectorInfo
            return modifier.I(r1.k_2(painter, useIntrinsicSize, resolvedAlignment, resolvedContentScale, resolvedAlpha, resolvedColorFilter))
        }

        @JvmStatic
        fun createStrategy(id: Int): bh.a_2 {
            return when (id) {
                0 -> hf.h_2()
                1 -> hf.d_2()
                else -> hf.h_2()
            }
        }

        @JvmStatic
        fun neighborPair(sectionIndex: Int, n: Int, isAscending: Boolean, isGreaterThan: Boolean): Long {
            return when {
                n == 0 -> packInts(sectionIndex, sectionIndex)
                sectionIndex == 0 -> if (isAscending) packInts(1, 0) else packInts(0, 1)
                sectionIndex == n -> if (isAscending) packInts(n - 1, n) else packInts(n, n - 1)
                !isAscending -> if (isGreaterThan) packInts(sectionIndex, sectionIndex - 1) else packInts(sectionIndex, sectionIndex + 1)
                isGreaterThan -> packInts(sectionIndex + 1, sectionIndex)
                else -> packInts(sectionIndex - 1, sectionIndex)
            }
        }

        // Rethrows errors that must not be swallowed.
        @JvmStatic
        fun rethrowFatal(error: Throwable) {
            // Any other Throwable returns normally, and the caller goes on. The
            // CancellationException checked here is the java.util.concurrent one, which Kotlin
            // coroutine cancellation also uses on the JVM.
            if (error is VirtualMachineError || error is ThreadDeath || error is InterruptedException || error is LinkageError || error is l6.b_2 || error is CancellationException) {
                throw error
            }
        }

        // Remembers the range of items around the first visible one, aligned to the window size,
        // and keeps it updated from an effect.
        @JvmStatic
        fun rememberSlidingWindow(firstVisibleItemIndex: () -> Int, slidingWindowSize: () -> Int, extraItemCount: () -> Int, composer: Composer): MutableState<IntRange> {
            composer.v(429733345)
            val groupInfo = isTraceInProgress()
            composer.v(1618982084)
            // The stored range is recomputed only when one of the three lambdas differs from the
            // last composition or the slot still holds Composer.Empty.
            val changed = composer.I(firstVisibleItemIndex) or composer.I(slidingWindowSize) or composer.I(extraItemCount)
            var remembered = composer.w()
            if (changed || remembered === Composer.Empty) {
                val state = n1.m_2.g(n1.m_2.b.a(), null, false)
                // The nested finally blocks undo both setup steps in reverse order, even if one of
                // the lambdas throws.
                val newRange = try {
                    val oldSnap = state.i()
                    try {
                        val buf = firstVisibleItemIndex()
                        val win = slidingWindowSize()
                        val over = extraItemCount()
                        // Integer division rounds down to a multiple of the window size, so
                        // slidingWindowSize must be non-zero or this throws ArithmeticException.
                        // For example, first visible 23, window 10 and extra 5 give start 20 and
                        // the range 15 until 35. First visible 2 clamps the range to 0 until 15.
                        val start = buf / win * win
                        a1.a_2.h(Math.max(start - over, 0) until start + win + over)
                    } finally {
                        n1.h_2.o(oldSnap)
                    }
                } finally {
                    state.c()
                }
                composer.o(newRange)
                remembered = newRange
            }
            composer.H()
            @Suppress("UNCHECKED_CAST")
            val mutableState = remembered as MutableState<IntRange>
            // mutableState is a key too, so the effect is rebuilt whenever the state object
            // changes, as well as when a lambda changes.
            val keys = arrayOf(firstVisibleItemIndex, slidingWindowSize, extraItemCount, mutableState)
            composer.v(-568225417)
            var keysChanged = false
            for (key in keys) {
                keysChanged = keysChanged or composer.I(key)
            }
            var slidingWindowEffect = composer.w()
            if (keysChanged || slidingWindowEffect === Composer.Empty) {
                slidingWindowEffect = t0.h0(firstVisibleItemIndex, slidingWindowSize, extraItemCount, mutableState, null)
                composer.o(slidingWindowEffect)
            }
            composer.H()
            @Suppress("UNCHECKED_CAST")
            e1.x0_2.d(mutableState, slidingWindowEffect as Function2<Any?, Any?, Any?>, composer)
            val endGroupInfo = isTraceInProgress()
            composer.H()
            return mutableState
        }

        @JvmStatic
        fun updateParentOffset(view: View, f: hf.f_2) {
            val parentConnection = f.a.b
            if (parentConnection != null && parentConnection.a) {
                var parent: ViewParent? = view.parent
                var totalOffset = 0.0f
                while (parent is View) {
                    val viewStore = d4.p0_2.a
                    totalOffset += d4.p0_2.i_2.i(parent)
                    parent = parent.getParent()
                }
                val container = f.a
                if (container.m != totalOffset) {
                    container.m = totalOffset
                    f.m()
                }
            }
        }

        @JvmStatic
        fun scaleSize(size: Long, scale: Long): Long {
            val width = size.width
            val unspecified = ScaleFactor.a
            check(scale != unspecified) { "ScaleFactor is unspecified" }
            val scaledWidth = Float.fromBits((scale shr 32).toInt()) * width
            val height = size.height
            check(scale != unspecified) { "ScaleFactor is unspecified" }
            return SerializationUtils.packFloats(scaledWidth, Float.fromBits((scale and 4294967295L).toInt()) * height)
        }

        @JvmStatic
        fun q30.b_2.b_3.decodeDataUri(): ps.c_2? {
            return try {
                val imageB64 = this.a
                // When there is no comma, indexOf returns -1 and start becomes 0, so the whole
                // string is decoded.
                val start = imageB64.indexOf(",") + 1
                val data: ByteArray = Base64.decode(imageB64.substring(start), 0)
                // A null from decodeByteArray fails the non-null Bitmap declaration with
                // NullPointerException. That exception is caught like the IllegalArgumentException
                // from invalid base64, and in both cases the method returns null.
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                ps.c_2(bitmap)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * A null binder gives null. A local object from the same process that already implements
     * wf.e0_2 is returned directly, and any other binder is wrapped in a new wf.c0_2.
     */
    override fun a(binder: IBinder?): Any? {
        val stubMarker = wf.d0_2.b
        val service: wf.e0_2?
        if (binder == null) {
            service = null
        } else {
            val local = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
            service = if (local is wf.e0_2) local else wf.c0_2(binder)
        }
        return service
    }

    override fun get(): Any {
        val flags = FlagDefinitions.all
        return zzow.zzbc()
    }

    override fun c(): Any {
        // Each call returns a new empty map with no comparator, so its keys must be mutually
        // Comparable.
        return ConcurrentSkipListMap<Any, Any>()
    }
}
