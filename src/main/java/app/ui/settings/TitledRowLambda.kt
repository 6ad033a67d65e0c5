package app.ui.settings

import androidx.biometric.q0_2
import androidx.compose.runtime.Composer

internal class TitledRowLambda(
  private val flags: Int,
  private val defaults: Int,
  private val title: String,
  private val onClick: () -> Unit,
  private val enabled: Boolean
) : (Composer, Int) -> Unit
{

	override fun invoke(composer: Composer, changed: Int)
	{
		// Ignores changed. The stored flags go out with bit 0 set, and defaults pass unchanged.
		q0_2.d(flags or 1, defaults, composer, title, onClick, enabled)
	}
}
