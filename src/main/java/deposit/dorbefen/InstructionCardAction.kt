package deposit.dorbefen

/**
 * The constructor's buttonText is never stored here. Each subclass keeps its own private copy and
 * must return it from getButtonText.
 */
sealed class InstructionCardAction(buttonText: String) {

  abstract fun getButtonText(): String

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
