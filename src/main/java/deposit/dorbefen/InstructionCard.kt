/*
 * A numbered instruction step that can tell whether it is current.
 */
package deposit.dorbefen

data class InstructionCard(
  val step: Int,
  val expandedText: String,
  val collapsedText: String,
  val type: InstructionCardAction,
  private val currentInstructionsStep: Int,
) {
  /**
   * True only when step equals the current step given.
   */
  fun isCurrentStep() = currentInstructionsStep == step
}
