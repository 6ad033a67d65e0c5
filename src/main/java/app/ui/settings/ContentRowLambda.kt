package app.ui.settings

import androidx.biometric.q0_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal class ContentRowLambda(
  private val flags: Int,
  private val modifier: ColumnScope,
  private val onClick: () -> Unit,
  private val enabled: Boolean
) : (Composer, Int) -> Unit
{

	override fun invoke(composer: Composer, changed: Int)
	{
		// Ignores changed and passes the stored flags with bit 0 forced on.
		q0_2.a(flags or 1, modifier, composer, onClick, enabled)
	}
}
