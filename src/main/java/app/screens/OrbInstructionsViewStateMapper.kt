/*
 * Builds the Orb verification instructions screen: a title, three icon-and-text cards and two
 * button labels, all read through the factory's string provider. The incoming OrbVerificationState
 * is never read, so the output depends only on the resolved strings.
 */
package app.screens

import com.lanbetor.R
import orbmapper.OrbInstructionsViewStateFactory
import app.orb.verification.OrbVerificationState
import consent2.InstructionCard
import consent2.OrbInstructionsViewState

/**
 * Only the factory's stringProvider is used.
 */
class OrbInstructionsViewStateMapper(
    private val factory: OrbInstructionsViewStateFactory
) : (OrbVerificationState) -> OrbInstructionsViewState {
    override fun invoke(
        state: OrbVerificationState
    ): OrbInstructionsViewState {
        val title = factory.stringProvider.getString(R.string.Orb_Verification_Instructions_Title)
        // The list runs from Info1 to Info3. Each card takes its icon, title and subtitle by
        // position, so the title and subtitle resources must stay in that order.
        val instructionCards = listOf(
            InstructionCard(
                R.drawable.ic_profile_filled,
                factory.stringProvider.getString(R.string.Orb_Verification_Instructions_Info1_Title),
                factory.stringProvider.getString(R.string.Orb_Verification_Instructions_Info1_Subtitle)
            ),
            InstructionCard(
                R.drawable.ic_eye,
                factory.stringProvider.getString(R.string.Orb_Verification_Instructions_Info2_Title),
                factory.stringProvider.getString(R.string.Orb_Verification_Instructions_Info2_Subtitle)
            ),
            InstructionCard(
                R.drawable.ic_security,
                factory.stringProvider.getString(R.string.Orb_Verification_Instructions_Info3_Title),
                factory.stringProvider.getString(R.string.Orb_Verification_Instructions_Info3_Subtitle)
            ),
        )
        // Arguments are positional: title, cards, then the new-World-ID and recover-World-ID
        // button labels. Swapping them swaps the on-screen text.
        return OrbInstructionsViewState(
            title,
            instructionCards,
            factory.stringProvider.getString(
                R.string.Orb_Verifications_Instructions_Get_New_World_ID_Button_Title
            ),
            factory.stringProvider.getString(
                R.string.Orb_Verifications_Instructions_Recover_World_ID_Button_Title
            )
        )
    }
}
