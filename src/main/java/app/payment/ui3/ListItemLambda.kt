/*
 * Renders one contact entry as a lazy-list item. It picks the row composable by the entry's
 * subtype and passes it the captured select callback and the shifted flags.
 */
package app.payment.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.recipients.RecipientContent

class ListItemLambda(entry: RecipientContent.Recipients.ContactItem, isSelectable: LastIndexPredicate, index: Int, onSelect: Function1<Any?, Unit>, changedFlags: Int) : (LazyItemScope, Composer, Int) -> Unit
{
	val entry: RecipientContent.Recipients.ContactItem

	val isSelectable: Function1<Int, Boolean>

	val index: Int

	val onSelect: Function1<Any?, Unit>

	val changedFlags: Int

	init
	{
		this.entry = entry
		this.isSelectable = isSelectable
		this.index = index
		this.onSelect = onSelect
		this.changedFlags = changedFlags
	}

	override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int)
	{
		// With changed 0x10 the mask gives 16, so when composer.i() is true only composer.D()
		// runs; with 0x11 the row is drawn.
		if ((changed and 0x51) == 16 && composer.i())
		{
			composer.D()
		}
		else
		{
			val currentEntry = this.entry
			if (currentEntry is RecipientContent.Recipients.ContactItem.AddressItem)
			{
				composer.v(1979416288)
				// isSelectable is true only at the group's last index. The flags term moves bits
				// 0x70 up three places, so 0x10 becomes 0x80.
				RecipientSelectionContent.RecipientRow(currentEntry, this.isSelectable.invoke(this.index), this.onSelect, composer, (this.changedFlags shl 3) and 0x380)
				composer.H()
			}
			else if (currentEntry is RecipientContent.Recipients.ContactItem.ContactItemRow)
			{
				composer.v(1979416502)
				RecipientSelectionContent.SelectableRecipientRow(currentEntry, this.isSelectable.invoke(this.index), this.onSelect, composer, (this.changedFlags shl 3) and 0x380)
				composer.H()
			}
			else
			{
				// Other subtypes draw nothing.
				composer.v(1979416695)
				composer.H()
			}
		}
	}
}
