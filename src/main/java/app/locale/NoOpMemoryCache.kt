package app.locale

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.compose.Densities
import com.google.common.base.Supplier
import flags.ConsentFlagValues
import flags.ConsentFlags
import font.Navigator
import font.PaintCache
import font.UniqueFontSettings
import geometry.ContentRect
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import strings.QualifierFactory
import typefaces.FontVariationUtils
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** A [ConsentTokenProvider] that stores nothing. */
object NoOpMemoryCache : ConsentTokenProvider, Supplier<Any?> {

    /**
     * Every lookup misses, so callers always fall back to loading.
     */
    override fun get(key: ConfirmationScreen): MemoryStore.Entry? = null

    /**
     * The bitmap is dropped, and later gets for this key still return null.
     */
    override fun set(key: ConfirmationScreen, bitmap: Bitmap, isSampled: Boolean) {
    }

    override fun trimMemory(level: Int) {
    }

    override fun get(): Any? {
        // Throws ClassCastException if the supplier yields anything but ConsentFlagValues.
        return (ConsentFlags.instance.supplier.get() as ConsentFlagValues).value()
    }

    /** Suspends for [timeMillis]; returns at once when it is not positive. */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    suspend fun delay(timeMillis: Long) {
        if (timeMillis <= 0L) return
        return kotlinx.coroutines.delay(timeMillis)
    }

    /** The scope tagged on this view model, created on the main dispatcher when absent. */
    @JvmStatic
    fun ViewModel.viewModelScope(): CoroutineScope =
        // androidx lifecycle keeps one scope per view model, created on the main dispatcher when
        // absent, so both share it.
        viewModelScope

    /**
     * The shared empty instance has no entries, so one cast instance serves every key and value
     * type.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K, V> emptyOf(): PersistentMap<K, V> = persistentHashMapOf()

    /**
     * Plays [list] together, led by an empty animator that lasts as long as the longest
     * start delay plus duration.
     */
    @JvmStatic
    fun playTogether(set: AnimatorSet, list: ArrayList<Animator>) {
        // Example: children with delay 100 and duration 300, and delay 0 and duration 500, give
        // 500.
        var totalDuration = 0L
        for (i in 0 until list.size) {
            val animator = list[i]
            totalDuration = maxOf(totalDuration, animator.startDelay + animator.duration)
        }
        val padding: Animator = ValueAnimator.ofInt(0, 0)
        padding.duration = totalDuration
        // This changes the caller's list, with the padding placed first.
        list.add(0, padding)
        set.playTogether(list)
    }

    /** Applies [variationSettings] to [typeface] on API 26 and above. */
    @JvmStatic
    fun applyVariationSettings(typeface: Typeface?, variationSettings: UniqueFontSettings, context: Context): Typeface? {
        var result = typeface
        if (Build.VERSION.SDK_INT >= 26 && result != null && !variationSettings.settings.isEmpty()) {
            // Each thread reuses one Paint instead of allocating one on every call.
            var paint = PaintCache.threadPaint.get()
            if (paint == null) {
                paint = Paint()
                PaintCache.threadPaint.set(paint)
            }
            paint.typeface = result
            val density = Densities.of(context)
            FontVariationUtils.apply(paint, QualifierFactory.join(variationSettings.settings, transform = Navigator(density)))
            // Reading the typeface back picks up the variation that was applied to the paint.
            result = paint.typeface
        }
        return result
    }

    @JvmStatic
    fun ContentRect.toAndroidRect(): Rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

    /** Maps an index to its number; 15 and unknown indexes give 0. */
    @JvmStatic
    fun valueForIndex(index: Int): Int = when (index) {
        // Indexes 0 to 14 and 16 map to index plus one, so 3 gives 4 and 16 gives 17.
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        6 -> 7
        7 -> 8
        8 -> 9
        9 -> 10
        10 -> 11
        11 -> 12
        12 -> 13
        13 -> 14
        14 -> 15
        16 -> 17
        else -> 0
    }
}
