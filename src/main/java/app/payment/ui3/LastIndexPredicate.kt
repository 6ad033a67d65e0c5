/*
 * True only for the group's last item index: with three items only 2 matches; with no items,
 * indices.last is -1, so no index matches.
 */
package app.payment.ui3

import app.recipients.RecipientContent

class LastIndexPredicate(recipientList: RecipientContent.Group) : Function1<Int, Boolean>
{
	val recipientList: RecipientContent.Group

	init
	{
		this.recipientList = recipientList
	}

	override fun invoke(it: Int): Boolean
	{
		return it == this.recipientList.items.indices.last
	}
}
