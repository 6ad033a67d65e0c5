package app.ui.components

import app.ixtador.IxtaDorItem

object NoOpAction : (IxtaDorItem) -> Unit {
    /**
     * Does nothing with the item; fits any IxtaDorItem callback.
     */
    override fun invoke(it: IxtaDorItem) {}
}
