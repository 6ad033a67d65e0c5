/*
 * Binds an item to its action, so calling this with no arguments passes that item.
 */
package app.ui.components

import app.ixtador.IxtaDorItem

class InvokeAction(
    private val action: (IxtaDorItem) -> Unit,
    private val state: IxtaDorItem,
) : () -> Unit {
    override fun invoke() = action(state)
}
