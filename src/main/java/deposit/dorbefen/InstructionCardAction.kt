package deposit.dorbefen

/**
 * The constructor's buttonText is never stored here. Each subclass keeps its own private copy and
 * must return it from getButtonText.
 */
sealed class InstructionCardAction(buttonText: String) {

  abstract fun getButtonText(): String

  companion object {
    /** [TillNumber]: the till number to pay to, copied by the button [buttonTitle]. */
    fun TillNumberAction(tillNumber: String, buttonTitle: String): InstructionCardAction =
      TillNumber(tillNumber = tillNumber, buttonText = buttonTitle)

    /** [OpenDorbeFenApp]: the button [buttonTitle] opens the SIM toolkit, [subtitle] says what to do. */
    fun OpenDorbeFenAppAction(buttonTitle: String, subtitle: String): InstructionCardAction =
      OpenDorbeFenApp(buttonText = buttonTitle, description = subtitle)

    /** [ConfirmTransaction]: the top button confirms the payment, the bottom one the other answer. */
    fun ConfirmTransactionAction(topBarButtonTitle: String, bottomBarButtonTitle: String): InstructionCardAction =
      ConfirmTransaction(buttonText = topBarButtonTitle, secondaryButtonText = bottomBarButtonTitle)

    /** [ConfirmationCode]: the code field with its hint and error, and the pasted [clipboardText]. */
    fun ConfirmationCodeAction(
      buttonTitle: String,
      hintTitle: String,
      errorTitle: String,
      isError: Boolean,
      clipboardText: String,
    ): InstructionCardAction =
      ConfirmationCode(
        buttonText = buttonTitle,
        inputFieldHint = hintTitle,
        errorText = errorTitle,
        isError = isError,
        clipboardText = clipboardText,
      )
  }

  data class TillNumber(
    val tillNumber: String,
    private val buttonText: String,
  ) : InstructionCardAction(buttonText) {
    override fun getButtonText(): String = buttonText
  }

  data class OpenDorbeFenApp(
    private val buttonText: String,
    val description: String,
  ) : InstructionCardAction(buttonText) {
    override fun getButtonText(): String = buttonText
  }

  data class ConfirmTransaction(
    private val buttonText: String,
    val secondaryButtonText: String,
  ) : InstructionCardAction(buttonText) {
    override fun getButtonText(): String = buttonText
  }

  data class ConfirmationCode(
    private val buttonText: String,
    val inputFieldHint: String,
    val errorText: String,
    val isError: Boolean,
    val clipboardText: String,
  ) : InstructionCardAction(buttonText) {
    override fun getButtonText(): String = buttonText
  }
}
