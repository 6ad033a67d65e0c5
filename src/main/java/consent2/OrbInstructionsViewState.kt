/*
 * Immutable screen state holding a title, an ordered list of instruction cards and two button
 * labels.
 */
package consent2

data class OrbInstructionsViewState(
    val title: String,
    val instructionCards: List<InstructionCard>,
    val continueButtonText: String,
    val recoverLostWorldIdButtonText: String
)
