/*
 * A no-argument callback that sends the card's id with isExpanded inverted; for example, an
 * expanded card sends false.
 */
package app.orb.verification2

import consent2.ConsentCard

private class ToggleAction(
    private val callback: (Int, Boolean) -> Unit,
    private val item: ConsentCard,
) : () -> Unit {
    override fun invoke() {
        callback(item.id, !item.isExpanded)
    }
}
