package app.payment.ui3

import androidx.compose.runtime.Composer
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

object OptimismLogoComposables
{
	// Icon slot for the external-address modal: the tinted Optimism logo, then spacerWidth(32)
	// before the content that follows.
	@JvmField
	var icon: l1.a_2 = aa.a_2.g(false, -496188103, { composer: Composer, changed: Int ->
		if ((changed and 0xb) == 2 && composer.i())
		{
			composer.D()
		}
		else
		{
			TintedIcon(IconColors.Logo.colors, R.drawable.optimism_logo, null, 0.0f, 0.0f, 0.0f, composer, 8, 60)
			spacerWidth(32, composer, 6)
		}
	})
}
