/*
 * Wraps BulletPointItem as a (Composer, Int) function that ignores its changed argument and always
 * sends changedFlags with bit 0 set.
 */
package app.claim

import androidx.compose.runtime.Composer

internal class PlaceholderContentLambda(
  private val title: String,
  private val flags: Int,
  private val changedFlags: Int,
  private val subtitle: String
) : (Composer, Int) -> Unit
{

	override fun invoke(composer: Composer, changed: Int)
	{
		BulletPointItem(flags, title, subtitle, composer, changedFlags or 1)
	}
}
