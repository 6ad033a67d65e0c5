/*
 * Adds a 1 dp border in the theme border color, with 16 dp rounded corners, to any Modifier it
 * receives.
 */
package app.di14

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import kotlin.jvm.functions.Function1

internal object BorderApplier : Function1<Modifier, Modifier> {
    override fun invoke(m: Modifier): Modifier {
        // The border sits after earlier modifiers in the chain, so it wraps their size and
        // padding.
        val brush = BorderStroke(1.dp, AppColors.border)
        return m.border(brush, RoundedCornerShape(16.dp))
    }
}
