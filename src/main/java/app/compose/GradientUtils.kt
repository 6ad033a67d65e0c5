/*
 * Groups unrelated helpers on the companion object of a Supplier. Its constructor is private, so
 * outside code cannot make more than the three preconstructed instances. The gradient helpers are
 * meant to run in order: validateColorStops checks the inputs, countTransparentColors decides how
 * many extra slots are needed, and buildColorStops and toColorIntArray then produce arrays of
 * equal length from that same count. The other helpers build lazy-list accessibility semantics,
 * obtain Koin-created ViewModels from a store, reduce bottom navigation events into new state
 * through Arrow lenses, and build border strokes.
 */
package app.compose

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.bottomnav.BottomNavEvent
import app.bottomnav.BottomNavTab
import app.bottomnav.BottomNavigationState
import app.bottomnav.TabIcon
import com.google.common.base.Supplier
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import arrow.optics.PLens
import arrow.optics.typeclasses.Index
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import com.google.android.gms.internal.measurement.zzow
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import kotlin.reflect.KClass

class GradientUtils private constructor(): Supplier<Any?> {
    /**
     * Returns the value of zzow.zzag() converted with toInt(), boxed as Any to satisfy the
     * Supplier contract.
     */
    override fun get(): Any {
        return zzow.zzag().toInt()
    }

    /**
     * Returns an Arrow Optional that focuses the element at index of a List<Any?>, so that single
     * element can be read or replaced in an immutable list.
     */
    fun createItemLens(index: Int) = Index.list<Any?>().index(index)

    companion object {
        var instance: GradientUtils? = null

        val firstInstance: GradientUtils = GradientUtils()
        val secondInstance: GradientUtils = GradientUtils()
        val thirdInstance: GradientUtils = GradientUtils()

        // Sums the element hash codes, counting null as 0, which is the same rule Set.hashCode
        // uses. Equal sets therefore give equal results whatever their iteration order, and Int
        // addition wraps on overflow. Example: {1, 2, null} gives 3.
        fun setHashCode(set: Set<*>): Int {
            var hash = 0
            set.forEach { element ->
                hash += element?.hashCode() ?: 0
            }
            return hash
        }

        @Composable
        fun Modifier.rememberLazyListModifier(
            itemProvider: LazyLayoutItemProvider,
            state: LazyLayoutSemanticState,
            orientation: Orientation,
            reverseLayout: Boolean
        ): Modifier {
            // This scope is tied to the composition, so scroll requests launched in it are
            // cancelled when the composable leaves.
            val visibleItemsWithRemeasureInProgress = rememberCoroutineScope()

            return then(
                remember(itemProvider, state, orientation, reverseLayout) {
                    val isVertical = orientation == Orientation.Vertical
                    val scrollAxisRange = state.scrollAxisRange()
                    val collectionInfo = state.collectionInfo()
                    Modifier.semantics(mergeDescendants = false) {
                        // Linear search over all item keys that returns the first matching index,
                        // or -1 when no item has that key, so its cost grows with itemCount.
                        indexForKey { needle -> (0 until itemProvider.itemCount).firstOrNull { itemProvider.getKey(it) == needle } ?: -1 }
                        // Only the axis that matches the orientation gets a range, so
                        // accessibility services scroll along the list's own axis.
                        if (isVertical) verticalScrollAxisRange = scrollAxisRange else horizontalScrollAxisRange = scrollAxisRange
                        // Uses only the delta on the list's axis and reports success at once,
                        // while the animated scroll runs afterwards in the coroutine scope.
                        scrollBy { x, y ->
                            visibleItemsWithRemeasureInProgress.launch { state.animateScrollBy(if (isVertical) y else x) }
                            true
                        }
                        scrollToIndex { index ->
                            require(index >= 0 && index < itemProvider.itemCount) { "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.itemCount})" }
                            visibleItemsWithRemeasureInProgress.launch { state.scrollToItem(index) }
                            true
                        }
                        this.collectionInfo = collectionInfo
                    }
                }
            )
        }

        // Without explicit stops at least two colors are required, and with stops each color needs
        // exactly one stop. Example: two colors and three stops throws.
        fun validateColorStops(colors: List<Color>, colorStops: List<Float>?) {
            if (colorStops == null) {
                if (colors.size < 2) {
                    throw IllegalArgumentException("colors must have length of at least 2 if colorStops is omitted.")
                }
            } else if (colors.size != colorStops.size) {
                throw IllegalArgumentException("colors and colorStops arguments must have equal length.")
            }
        }

        fun buildColorStops(colorStops: List<Float>?, colors: List<Color>, transparentColorsCount: Int): FloatArray? {
            // With no extra slots the stops pass through unchanged, and a null list stays null.
            if (transparentColorsCount == 0) {
                return colorStops?.toFloatArray()
            }

            // One extra slot is added per transparent inner color. Example: red, transparent, blue
            // with no stops and a count of 1 gives [0.0, 0.5, 0.5, 1.0].
            val colorStopsWithWorkaround = FloatArray(colors.size + transparentColorsCount)
            var colorStopsWithWorkaroundIndex = 0

            // The first and last stops default to 0 and 1, and only inner colors are checked for
            // transparency, which matches countTransparentColors.
            colorStopsWithWorkaround[colorStopsWithWorkaroundIndex++] = colorStops?.get(0) ?: 0.0f

            val lastIndex = colors.lastIndex
            for (i in 1 until lastIndex) {
                // Missing stops are spread evenly, so inner color i gets i divided by the last
                // index.
                val colorStop = colorStops?.get(i) ?: i / (colors.lastIndex.toFloat())

                colorStopsWithWorkaround[colorStopsWithWorkaroundIndex++] = colorStop

                // A transparent inner color is split in two, so its stop appears twice
                if (colors[i].alpha == 0.0f) {
                    colorStopsWithWorkaround[colorStopsWithWorkaroundIndex++] = colorStop
                }
            }

            colorStopsWithWorkaround[colorStopsWithWorkaroundIndex] = colorStops?.get(colors.lastIndex) ?: 1.0f

            return colorStopsWithWorkaround
        }

        // Below API 26 every fully transparent inner color needs one extra slot
        fun countTransparentColors(colors: List<Color>): Int {
            // From API 26 no extra slots are needed, which makes buildColorStops return the stops
            // unchanged.
            if (Build.VERSION.SDK_INT >= 26) {
                return 0
            }

            var transparentColorsCount = 0
            val lastIndex = colors.lastIndex
            for (i in 1 until lastIndex) {
                if (colors[i].alpha == 0.0f) {
                    transparentColorsCount++
                }
            }

            return transparentColorsCount
        }

        // Below API 26 a fully transparent color is replaced by transparent copies of its neighbours
        fun toColorIntArray(transparentColorsCount: Int, colors: List<Color>): IntArray {
            // From API 26 each color maps one to one to an ARGB int.
            if (Build.VERSION.SDK_INT >= 26) {
                return IntArray(colors.size) { index ->
                    colors[index].toArgb()
                }
            }

            // Sized with the same count that buildColorStops uses, so each color int lines up with
            // a stop.
            val legacyColors = IntArray(colors.size + transparentColorsCount)
            var legacyColorsIndex = 0

            val lastIndex = colors.lastIndex
            for (i in colors.indices) {
                val currentColorIsTransparent = colors[i].alpha == 0.0f

                if (currentColorIsTransparent) {
                    // A transparent end color takes its only neighbour's RGB with zero alpha and
                    // keeps a single slot. This reads colors[1], so at least two colors are
                    // needed.
                    if (i == 0) {
                        legacyColors[legacyColorsIndex++] = colors[1].copy(alpha = 0.0f).toArgb()
                    } else if (i == lastIndex) {
                        legacyColors[legacyColorsIndex++] = colors[lastIndex - 1].copy(alpha = 0.0f).toArgb()
                    } else {
                        // A transparent inner color becomes two slots, fading out from the
                        // previous color and then in to the next. Example: red, transparent, blue
                        // gives red, transparent red, transparent blue, blue.
                        legacyColors[legacyColorsIndex++] = colors[i - 1].copy(alpha = 0.0f).toArgb()
                        legacyColors[legacyColorsIndex++] = colors[i + 1].copy(alpha = 0.0f).toArgb()
                    }
                } else {
                    legacyColors[legacyColorsIndex++] = colors[i].toArgb()
                }
            }

            return legacyColors
        }

        fun createViewModel(
            vmClass: KClass<out ViewModel>,
            viewModelStore: ViewModelStore,
            extras: CreationExtras,
            key: Qualifier?,
            scope: Scope
        ): ViewModel {
            val clazz = vmClass.java
            // The factory creates the ViewModel through Koin using this scope and qualifier. The
            // provider returns the existing instance when one is already stored under the same
            // key.
            val factory = KoinViewModelFactory(vmClass, scope, key)
            val viewModelProvider = ViewModelProvider(viewModelStore, factory, extras)

            // A qualifier's value becomes the store key, so differently qualified ViewModels of
            // one class are kept apart. Without a qualifier the provider's default key for the
            // class is used.
            return if (key != null) {
                viewModelProvider.get(key.value, clazz)
            } else {
                viewModelProvider.get(clazz)
            }
        }

        // Produces a new state by copying rather than mutating, while Idle and unrecognised
        // actions return the input unchanged.
        fun reduce(state: BottomNavigationState, action: Any): BottomNavigationState {
            var newState = state
            when (action) {
                is BottomNavEvent.MarbleLoaded -> {
                    val tabLens = PLens(
                        { bottomNavState: BottomNavigationState -> bottomNavState.profileTab },
                        { bottomNavState: BottomNavigationState, tab: BottomNavTab -> bottomNavState.copy(profileTab = tab) }
                    )
                    val iconLens = PLens(
                        { tab: BottomNavTab -> tab.icon },
                        { tab: BottomNavTab, icon: TabIcon -> tab.copy(icon = icon) }
                    )
                    // The composed lenses replace only profileTab.icon, copying the tab and then
                    // the state on the way back up.
                    newState = tabLens.compose(iconLens).set(newState, TabIcon.Loaded(action.bitmap))
                }
                is BottomNavEvent.Idle -> {
                    return state  // No state change, just return the current state
                }
                is BottomNavEvent.SetGrantsTabVisibility -> {
                    newState = newState.copy(areGrantsEnabled = action.visible)
                }
                is BottomNavEvent.SetGrantsTabBadge -> {
                    val tabLens = PLens(
                        { bottomNavState: BottomNavigationState -> bottomNavState.grantsTab },
                        { bottomNavState: BottomNavigationState, tab: BottomNavTab -> bottomNavState.copy(grantsTab = tab) }
                    )
                    val badgeLens = PLens(
                        { tab: BottomNavTab -> tab.badge },
                        { tab: BottomNavTab, badge -> tab.copy(badge = badge) }
                    )
                    // Same pattern for grantsTab.badge, with the other tabs and fields carried
                    // over by copy.
                    newState = tabLens.compose(badgeLens).set(newState, action.badge)
                }
                else -> return newState  // Any other action leaves the state unchanged
            }
            return newState
        }

        fun requireNonNull(value: Any?) {
            // Throws NullPointerException with this message on null, and otherwise returns without
            // using the value.
            value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }

        fun createGradientSpec(
            position: Float,
            color: Long
        ): BorderStroke {
            // position becomes the stroke width in dp and color is read as a packed ARGB Long,
            // giving a single solid-color border.
            return BorderStroke(
                position.dp,
                SolidColor(Color(color))
            )
        }
    }
}
