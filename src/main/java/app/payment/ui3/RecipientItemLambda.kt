/*
 * Draws a contact group's summary as a lazy-list heading, padded 24 dp above and 14 dp below. Its
 * style is the typographyStyle result recolored with ColorTokens.groupTitle.
 */
package app.payment.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.recipients.RecipientContent
import app.ui.compose2.ColorTokens
import app.ui.compose2.typographyStyle
import androidx.compose.material.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

class RecipientItemLambda(item: RecipientContent.ContactGroup) : (LazyItemScope, Composer, Int) -> Unit
{
	val item: RecipientContent.ContactGroup

	init
	{
		this.item = item
	}

	override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int)
	{
		// changed 0x10 masks to 16 and, with composer.i() true, draws nothing; with 0x01 or 0x40
		// also set, the text is drawn.
		if ((changed and 0x51) == 16 && composer.i())
		{
			composer.D()
		}
		else
		{
			val modifier = Modifier
			// textStyle holds a padded Modifier, not a text style, and is passed as Text's
			// modifier.
			val textStyle: Modifier = modifier.padding(top = Dp(24.0f), bottom = Dp(14.0f))
			Text(this.item.summary, textStyle, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, typographyStyle(MaterialTheme.typography, composer).copy(color = ColorTokens.groupTitle), composer, 48, 0, 32764)
		}
	}
}
