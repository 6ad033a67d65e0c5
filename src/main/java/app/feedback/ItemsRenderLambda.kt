/*
 * Renders one lazy-list row: it records whether the item scope and index changed, skips the row
 * when the composer allows it, and otherwise reads the TicketListItem at that index and hands it
 * with itemRenderer to showTicketItem.
 */
package app.feedback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.ImmutableList
import app.support.model.TicketListItem

class ItemsRenderLambda(
    val items: ImmutableList<Any?>,
    val flags: Int,
    val itemRenderer: (Any?) -> Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changeFlags: Int) {
        var flags = changeFlags
        // When the 0xe bits are unset, composer.changed(lazyItemScope) decides them: 4 if changed,
        // 2 if not; the index uses 32 or 16 in the 0x70 bits the same way.
        if ((changeFlags and 0xe) == 0) {
            flags = flags or if (composer.changed(lazyItemScope)) 4 else 2
        }
        if ((changeFlags and 0x70) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // Skips the row when neither the scope nor the index changed
        if ((flags and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each element must be a TicketListItem; any other element throws ClassCastException
            // here.
            val item = items[index] as TicketListItem
            // Masking with 0xe clears the 0x70 bits, so composer.changed(item) is always consulted
            // next.
            var itemFlags = flags and 0xe
            if ((itemFlags and 0x70) == 0) {
                itemFlags = itemFlags or if (composer.changed(item)) 32 else 16
            }
            if ((itemFlags and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shifting right by 3 moves the item bits from 0x70 to 0xe, for example 32 becomes
                // 4.
                showTicketItem(
                    item,
                    itemRenderer,
                    composer,
                    ((itemFlags shr 3) and 0xe) or ((this.flags shr 9) and 0x70)
                )
            }
        }
    }
}
