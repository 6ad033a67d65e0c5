/*
 * Immutable card data listed in OrbInstructionsViewState.instructionCards: an icon resource id, a
 * title and a subtitle.
 */
package consent2

data class InstructionCard(
    val iconResource: Int,
    val title: String,
    val subtitle: String
)
