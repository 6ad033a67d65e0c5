package app.ui.settings

import androidx.biometric.q0_2
import androidx.compose.runtime.Composer
import q0.n_2

internal class ContentRowLambda(
  private val flags: Int,
  private val modifier: n_2,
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
