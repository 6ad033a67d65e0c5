/*
 * Holds a composable lambda, keyed 960010039, that draws ic_warning_small tinted with
 * IconColors.Warning, followed by a spacer of height 32.
 */
package deposit.ui

import androidx.compose.runtime.Composer
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerHeight
import com.lanbetor.R
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object WarningIconComposables {
    val warningIcon: ComposableLambda = composableLambdaInstance(960010039, false, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.D()
        } else {
            TintedIcon(IconColors.Warning, R.drawable.ic_warning_small, null, 0.0f, 0.0f, 0.0f, composer, 8, 60)
            spacerHeight(32f, composer, 6)
        }
    })
}
