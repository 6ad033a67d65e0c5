/*
 * Shares one composable lambda that draws the filled lock icon in the lock colors, then a spacer;
 * privateAccountModal uses it as its modal icon.
 */
package app.payment.ui3

import androidx.compose.runtime.Composer
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object LockIconComposables
{
	@JvmField
	var icon: ComposableLambda = composableLambdaInstance(-787158499, false, { composer: Composer, changed: Int ->
		if ((changed and 0xb) == 2 && composer.i())
		{
			// Taken only when changed is 2 and composer.i() is true; an odd changed, such as 3,
			// draws instead.
			composer.D()
		}
		else
		{
			TintedIcon(IconColors.Lock.colors, R.drawable.ic_lock_filled, null, 0.0f, 0.0f, 0.0f, composer, 8, 60)
			spacerWidth(32, composer, 6)
		}
	})
}
