/*
 * A no-argument callback that calls the stored String callback with item.userId, read each time it
 * is invoked.
 */
package app.restore

import account.Account2

private class StringCallbackLambda(
	private val callback: (String) -> Unit,
	private val item: Account2,
) : () -> Unit {

	override fun invoke() = callback(item.userId)

}
