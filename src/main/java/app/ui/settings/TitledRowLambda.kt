package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import settings.headline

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
		// Ignores changed. The stored flags go out with bit 0 set; defaults bit 1 leaves title to headline's default.
		@Suppress("UNCHECKED_CAST")
		(@Composable { if (defaults and 2 != 0) headline(onClick, enabled = enabled) else headline(onClick, title, enabled) } as (Composer, Int) -> Unit)(composer, flags or 1)
	}
}
