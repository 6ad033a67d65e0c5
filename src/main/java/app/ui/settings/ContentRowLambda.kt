/*
 * Adapts ConfirmButton, called on a stored BoxScope, to a (Composer, Int) function that ignores
 * its changed argument.
 */
package app.ui.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.offramp2.ConfirmButton

internal class ContentRowLambda(
  private val flags: Int,
  private val modifier: BoxScope,
  private val onClick: () -> Unit,
  private val enabled: Boolean
) : (Composer, Int) -> Unit
{

	override fun invoke(composer: Composer, changed: Int)
	{
		// The stored flags always go out with bit 0 set, whatever changed value the caller passes;
		// onClick and enabled go straight to ConfirmButton.
		@Suppress("UNCHECKED_CAST")
		(@Composable { modifier.ConfirmButton(onClick, enabled) } as (Composer, Int) -> Unit)(composer, flags or 1)
	}
}
