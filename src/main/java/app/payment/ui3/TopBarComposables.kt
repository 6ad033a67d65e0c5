/*
 * Shares one composable lambda that runs in a ColumnScope and draws the recipient-selection screen
 * title string in a MaterialTheme typography style recolored with ColorTokens.topBarTitle.
 */
package app.payment.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import androidx.compose.material.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object TopBarComposables
{
	@JvmField
	var topBarContent: ComposableLambda = composableLambdaInstance(2003416542, false, { columnScope: ColumnScope, composer: Composer, changed: Int ->
		// The scope only counts as changed when the caller did not already report it
		if (((if ((changed and 0xe) == 0) changed or (if (composer.I(columnScope)) 4 else 2) else changed) and 0x5b) == 18 && composer.i())
		{
			composer.D()
		}
		else
		{
			val modifier: Modifier = columnScope.c(Modifier, Alignment.a_3.e)
			Text(stringResource(R.string.P2P_Recipient_Selection_Screen_Title), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, MaterialTheme.typography.g.copy(color = ColorTokens.topBarTitle), composer, 0, 0, 32764)
		}
	})
}
