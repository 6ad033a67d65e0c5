package app.payment.ui3

import app.recipients.RecipientContent
import app.ui.compose2.ColorTokens
import app.ui.compose2.typographyStyle
import q2.a0_2
import z0.m6_2
import z0.q6_2
import z0.r6_2

/**
 * Group header item. It draws item.summary on the theme typography, coloured with
 * ColorTokens.groupTitle.
 */
class RecipientItemLambda(item: RecipientContent.ContactGroup) : (r0.f_2, e1.h_2, Int) -> Unit
{
	val item: RecipientContent.ContactGroup

	init
	{
		this.item = item
	}

	override fun invoke(itemScope: r0.f_2, composer: e1.h_2, changed: Int)
	{
		// The item scope is not inspected; only the 0x51 bits of changed decide whether
		// composer.D() runs instead of drawing.
		if ((changed and 0x51) == 16 && composer.i())
		{
			composer.D()
		}
		else
		{
			val modifier = p1.h_2.a_2.a
			val textStyle: p1.h_2 = wg.b_2.L(modifier, 0.0f, 24.0f, 0.0f, 14.0f, 5)
			m6_2.c(this.item.summary, textStyle, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, a0_2.a(typographyStyle(composer.q(r6_2.a_6) as q6_2, composer), ColorTokens.groupTitle, 0L, null, null, null, 0L, null, 0L, 262142), composer, 48, 0, 32764)
		}
	}
}
