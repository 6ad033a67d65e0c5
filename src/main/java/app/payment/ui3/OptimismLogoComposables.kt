/*
 * Shares one composable lambda that draws the optimism_logo drawable in the logo colors, then a
 * spacer; externalAddressModal uses it as its icon.
 */
package app.payment.ui3

import androidx.compose.runtime.Composer
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object OptimismLogoComposables
{
	@JvmField
	var icon: ComposableLambda = composableLambdaInstance(-496188103, false, { composer: Composer, changed: Int ->
		if ((changed and 0xb) == 2 && composer.i())
		{
			// Taken only when the masked flags equal 2 and composer.i() is true; an odd changed,
			// such as 3, draws instead.
			composer.D()
		}
		else
		{
			TintedIcon(IconColors.Logo.colors, R.drawable.optimism_logo, null, 0.0f, 0.0f, 0.0f, composer, 8, 60)
			spacerWidth(32, composer, 6)
		}
	})
}
