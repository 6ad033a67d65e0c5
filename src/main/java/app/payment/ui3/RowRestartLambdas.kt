/*
 * Three restart lambdas each store a row's text and its changed flags. When invoked, each calls
 * the matching RecipientSelectionContent row function with bit 1 of those flags set and ignores
 * its incoming changedFlags argument.
 */
package app.payment.ui3

import androidx.compose.runtime.Composer

class HeaderRowRestartLambda(text: String, changed: Int) : (Composer, Int) -> Unit
{
	val text: String

	val changed: Int

	init
	{
		this.text = text
		this.changed = changed
	}

	override fun invoke(composer: Composer, changedFlags: Int)
	{
		// A stored changed of 6 is passed as 7; an already odd value passes unchanged.
		RecipientSelectionContent.headerRow(this.changed or 1, composer, this.text)
	}
}

class LabelRowRestartLambda(text: String, changed: Int) : (Composer, Int) -> Unit
{
	val text: String

	val changed: Int

	init
	{
		this.text = text
		this.changed = changed
	}

	override fun invoke(composer: Composer, changedFlags: Int)
	{
		RecipientSelectionContent.labelRow(this.changed or 1, composer, this.text)
	}
}

class NoteRowRestartLambda(text: String, changed: Int) : (Composer, Int) -> Unit
{
	val text: String

	val changed: Int

	init
	{
		this.text = text
		this.changed = changed
	}

	override fun invoke(composer: Composer, changedFlags: Int)
	{
		RecipientSelectionContent.noteRow(this.changed or 1, composer, this.text)
	}
}
