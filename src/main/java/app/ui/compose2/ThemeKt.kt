/*
 * Defines the app's Material color set and AppTheme, which passes those colors,
 * AppTypography.typography and AppShapes.shapes to z0.z1_2.a. The content lambda it passes hands
 * content to CompositionLocalProvider with one provided value. When bit 1 of default is set,
 * darkTheme is replaced by the night mode read from the current Configuration. Afterwards scope.d
 * receives a lambda that calls AppTheme again with the resolved value.
 */
package app.ui.compose2

import androidx.compose.runtime.CompositionLocalProvider
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Twelve colors go to z0.t_2.c in this order: primaryColor fills three slots, surfaceColor five,
 * secondaryColor two, and secondaryVariantColor and errorColor one each.
 */
val materialColors: z0.s_2 = z0.t_2.c(
    AppColors.primaryColor,
    AppColors.primaryColor,
    AppColors.secondaryColor,
    AppColors.secondaryVariantColor,
    AppColors.primaryColor,
    AppColors.surfaceColor,
    AppColors.errorColor,
    AppColors.surfaceColor,
    AppColors.surfaceColor,
    AppColors.surfaceColor,
    AppColors.surfaceColor,
    AppColors.secondaryColor
)

fun AppTheme(
    darkTheme: Boolean,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int
) {
    var isDarkTheme = darkTheme
    val startedComposer = composer.h(1730069255)
    var dirty = if (default and 2 != 0) {
        changed or 0x30
    } else if (changed and 0x70 == 0) {
        (if (startedComposer.I(content)) 32 else 16) or changed
    } else {
        changed
    }
    if (dirty and 0x51 == 16 && startedComposer.i()) {
        startedComposer.D()
    } else {
        startedComposer.w0()
        // When bit 1 of changed is set and a0() returns false, the night-mode lookup is skipped,
        // but an omitted darkTheme still clears the 0xe bits.
        if (changed and 1 != 0 && !startedComposer.a0()) {
            startedComposer.D()
            if (default and 1 != 0) {
                dirty = dirty and 0xe.inv()
            }
        } else if (default and 1 != 0) {
            // Default follows the system night mode
            isDarkTheme = (startedComposer.q(androidx.compose.ui.platform.h0.a_6) as Configuration).uiMode and 0x30 == 32
            dirty = dirty and 0xe.inv()
        }
        startedComposer.U()
        // The content lambda passes on only the 0x70 bits, those set from content's comparison,
        // combined with 8.
        val contentFlags = dirty
        z0.z1_2.a(
            materialColors,
            AppTypography.typography,
            AppShapes.shapes,
            composableLambda(startedComposer, 273819611, true, { inner: Composer, flags: Int ->
                if (flags and 0xb == 2 && inner.i()) {
                    inner.D()
                } else {
                    CompositionLocalProvider(arrayOf(n0.s2_2.a_6.b(null)), content, inner, contentFlags and 0x70 or 8)
                }
                Unit
            }),
            startedComposer,
            3510,
            0
        )
    }
    val scope = startedComposer.W()
    if (scope != null) {
        val finalDarkTheme = isDarkTheme
        scope.d = { recomposer: Composer, _: Int ->
            AppTheme(finalDarkTheme, content, recomposer, changed or 1, default)
        }
    }
}
