package app.payment.ui3

import androidx.compose.ui.res.stringResource
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import q2.a0_2
import z0.m6_2
import z0.q6_2
import z0.r6_2

object TopBarComposables
{
	// Title slot for recipient selection. The text takes its modifier from the column scope and
	// uses the theme typography recoloured with ColorTokens.topBarTitle.
	@JvmField
	var topBarContent: l1.a_2 = aa.a_2.g(false, 2003416542, { columnScope: q0.n_2, composer: e1.h_2, changed: Int ->
		// The scope only counts as changed when the caller did not already report it
		if (((if ((changed and 0xe) == 0) changed or (if (composer.I(columnScope)) 4 else 2) else changed) and 0x5b) == 18 && composer.i())
		{
			composer.D()
		}
		else
		{
			val modifier: p1.h_2 = columnScope.c(p1.h_2.a_2.a, p1.a_2.a_3.e)
			m6_2.c(stringResource(R.string.P2P_Recipient_Selection_Screen_Title), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, a0_2.a((composer.q(r6_2.a_6) as q6_2).g, ColorTokens.topBarTitle, 0L, null, null, null, 0L, null, 0L, 262142), composer, 0, 0, 32764)
		}
	})
}
