package app.payment.ui3

/**
 * Each restart lambda re-invokes its row with the captured text and the captured flags plus bit 0.
 * The flags given at restart are ignored.
 */
class HeaderRowRestartLambda(text: String, changed: Int) : (e1.h_2, Int) -> Unit
{
	val text: String

	val changed: Int

	init
	{
		this.text = text
		this.changed = changed
	}

	override fun invoke(composer: e1.h_2, changedFlags: Int)
	{
		RecipientSelectionContent.headerRow(this.changed or 1, composer, this.text)
	}
}

class LabelRowRestartLambda(text: String, changed: Int) : (e1.h_2, Int) -> Unit
{
	val text: String

	val changed: Int

	init
	{
		this.text = text
		this.changed = changed
	}

	override fun invoke(composer: e1.h_2, changedFlags: Int)
	{
		RecipientSelectionContent.labelRow(this.changed or 1, composer, this.text)
	}
}

class NoteRowRestartLambda(text: String, changed: Int) : (e1.h_2, Int) -> Unit
{
	val text: String

	val changed: Int

	init
	{
		this.text = text
		this.changed = changed
	}

	override fun invoke(composer: e1.h_2, changedFlags: Int)
	{
		RecipientSelectionContent.noteRow(this.changed or 1, composer, this.text)
	}
}
