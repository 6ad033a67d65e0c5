/*
 * Draws a checkbox as a clickable icon that swaps between the checked and unchecked drawables and
 * reports the toggled value through onCheckedChanged. Bits of default mark omitted parameters,
 * which fall back to false for checked and 24 for size. dirty gathers per-parameter flags from
 * changed and from comparisons made on the composer. A remembered MutableInteractionSource and a
 * cached click lambda feed the clickable modifier. The cached lambda is rebuilt when isChecked or
 * the callback changes.
 */
package app.ui.compose2

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lanbetor.R

fun Checkbox(
    checked: Boolean,
    size: Float,
    onCheckedChanged: (Boolean) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int
) {
    var isChecked = checked
    var iconSize = size
    var dirty = changed
    val startedComposer = composer.h(795943617)
    val checkedDefault = default and 1
    // Bit 1 of default marks checked as omitted and ORs 6 into dirty; otherwise 4 or 2 is added
    // only when changed has none of the 0xe bits set.
    if (checkedDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (startedComposer.a(isChecked)) 4 else 2) or changed
    }
    val sizeDefault = default and 2
    if (sizeDefault != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (startedComposer.b(iconSize)) 32 else 16)
    }
    if (default and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (startedComposer.I(onCheckedChanged)) 256 else 128)
    }
    // Skip when no input changed and the composer allows skipping
    if (dirty and 0x2db == 146 && startedComposer.i()) {
        startedComposer.D()
    } else {
        // Defaults are applied only on this drawing branch, so an omitted checked becomes false
        // and an omitted size becomes 24f before the modifier is sized.
        if (checkedDefault != 0) {
            isChecked = false
        }
        if (sizeDefault != 0) {
            iconSize = 24f
        }
        val sizedModifier = Modifier.size(Dp(iconSize))
        startedComposer.v(-492369756)
        val cached = startedComposer.d0()
        val empty = Composer.Empty
        val remembered = if (cached === empty) MutableInteractionSource().also { startedComposer.updateRememberedValue(it) } else cached
        startedComposer.T(false)
        val interactionSource = remembered as MutableInteractionSource
        val indication: d1.e_2 = d1.r_2.a(24f, 0L, startedComposer, 54, 4)
        startedComposer.v(511388516)
        val callbackChanged = startedComposer.I(onCheckedChanged)
        val keysChanged = startedComposer.I(isChecked) or callbackChanged
        var onClick = startedComposer.d0()
        // current is a fixed copy of isChecked, and a click calls onCheckedChanged(!current), so a
        // box drawn checked reports false.
        if (keysChanged || onClick === empty) {
            val current = isChecked
            onClick = { onCheckedChanged(!current) }
            startedComposer.I0(onClick)
        }
        startedComposer.T(false)
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = n0.u_2.c(sizedModifier, interactionSource, indication, false, null, onClick as () -> Unit, 28)
        n0.v1_2.a(
            painterResource(
                if (isChecked) {
                    R.drawable.ic_checkbox_checked
                } else {
                    R.drawable.ic_checkbox_unchecked
                }
            ),
            "Checkbox icon",
            clickableModifier,
            null,
            null,
            0f,
            null,
            startedComposer,
            56,
            120
        )
    }
    // scope.d gets a lambda that calls Checkbox again with the resolved checked and size, changed
    // or 1, and the same default bits.
    val scope = startedComposer.W()
    if (scope != null) {
        val finalChecked = isChecked
        val finalSize = iconSize
        scope.d = { recomposer: Composer, _: Int ->
            Checkbox(finalChecked, finalSize, onCheckedChanged, recomposer, changed or 1, default)
        }
    }
}
