/*
 * Turns an Orb verification state into the privacy consent screen. The title, subtitle and button
 * text are fixed string resources. Each privacy requirement, in list order, becomes one consent
 * card that carries its id and its expanded and accepted flags. The continue button is enabled
 * only when the first requirement of each of the three kinds is present and accepted.
 */
package app.screens

import app.orb.privacy.OrbPrivacyStringSource
import app.orb.verification.OrbVerificationState
import app.orb.verification.PrivacyRequirement
import com.lanbetor.R
import consent2.ConsentCard
import consent2.OrbPrivacyViewState

class OrbPrivacyViewStateMapper(private val stringSource: OrbPrivacyStringSource) :
    (OrbVerificationState) -> OrbPrivacyViewState {
    override fun invoke(p1: OrbVerificationState): OrbPrivacyViewState {
        // Title and subtitle are read once up front; card texts are read per requirement inside
        // the map below.
        val title =
            stringSource.getString.getString(R.string.Orb_Verification_Privacy_Title)

        val subtitle =
            stringSource.getString.getString(R.string.Orb_Verification_Privacy_Subtitle)

        // let only binds the requirement list as it for both the cards and the enablement check.
        // An empty list gives no cards and a disabled button, since each firstOrNull is null and
        // null == true is false.
        return p1.privacyRequirements.let {
            // The when has one branch per subtype and no else, so a new PrivacyRequirement subtype
            // must get its own card here. The data consent card has no title resource and takes
            // dataConsentContract from the state instead. For enablement, only the first
            // requirement of each kind is checked: with LegalAge and DataConsent accepted but no
            // IrisDataTransfer in the list, the button stays disabled.
            OrbPrivacyViewState(
                title = title,
                privacyCards = it.map { requirement ->
                    when (requirement) {
                        is PrivacyRequirement.LegalAge -> ConsentCard.LegalConsentCard(
                            expandedText = stringSource.getString.getString(R.string.Orb_Verification_Privacy_Legal_Age_Consent_Expanded_Text),
                            title = stringSource.getString.getString(R.string.Orb_Verification_Privacy_Legal_Age_Consent_Title),
                            id = requirement.id,
                            isExpanded = requirement.isExpanded,
                            isAccepted = requirement.isAccepted
                        )

                        is PrivacyRequirement.DataConsent -> ConsentCard.DataConsentCard(
                            expandedText = stringSource.getString.getString(R.string.Orb_Verification_Privacy_Data_Consent_Expanded_Text),
                            dataConsentContract = p1.dataConsentContract,
                            id = requirement.id,
                            isExpanded = requirement.isExpanded,
                            isAccepted = requirement.isAccepted
                        )

                        is PrivacyRequirement.IrisDataTransfer -> ConsentCard.IrisDataConsentCard(
                            expandedText = stringSource.getString.getString(R.string.Orb_Verification_Privacy_Iris_Data_Transfer_Consent_Expanded_Text),
                            title = stringSource.getString.getString(R.string.Orb_Verification_Privacy_Iris_Data_Transfer_Consent_Title),
                            id = requirement.id,
                            isExpanded = requirement.isExpanded,
                            isAccepted = requirement.isAccepted
                        )
                    }
                },
                continueButtonText = stringSource.getString.getString(
                    R.string.Orb_Verification_Continue_Button
                ),
                // Continuing needs all three consents to be accepted.
                isContinueButtonEnabled = (it.firstOrNull { it is PrivacyRequirement.DataConsent }?.isAccepted == true &&
                        it.firstOrNull { it is PrivacyRequirement.LegalAge }?.isAccepted == true &&
                        it.firstOrNull { it is PrivacyRequirement.IrisDataTransfer }?.isAccepted == true),
                subtitle = subtitle
            )
        }
    }

}
