/*
 * Adapts an (Int, Boolean) callback to (Boolean) -> Unit, passing the held card's id with the
 * given value unchanged.
 */
package app.orb.verification2

import consent2.ConsentCard

private class ToggleBooleanAction(
    private val callback: (Int, Boolean) -> Unit,
    private val item: ConsentCard,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(item.id, value)
    }
}
