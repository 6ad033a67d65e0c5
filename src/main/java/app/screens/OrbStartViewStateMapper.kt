/*
 * Builds the orb verification start screen from the verification state. The initial flow picks one
 * of two string sets for the title, subtitle and two cards. Onboarding uses the onboarding
 * headline and card texts, while Active and Idle share the orb verification texts. The close
 * button shows only for Active and Idle, and the initial flow is copied into the view state.
 */
package app.screens

import app.orb.verification.OrbVerificationState
import app.orb.verification.InitialFlow as VerificationStep
import com.lanbetor.R
import consent2.OrbStartViewState
import orbverification.mapper.OrbStartViewStateProvider

internal class OrbStartViewStateMapper(
  private val receiver: OrbStartViewStateProvider
) : (OrbVerificationState) -> OrbStartViewState {
  override operator fun invoke(p1: OrbVerificationState): OrbStartViewState {
    // These when expressions have no else branch, so a new InitialFlow value stops compilation
    // until each of them handles it.
    val title = when (p1.initialFlow) {
      VerificationStep.Onboarding -> receiver.strings.getString(R.string.Onboarding_Verify_Account_Headline)
      VerificationStep.Active, VerificationStep.Idle -> receiver.strings.getString(R.string.Orb_Verification_Info_Card_Title)
    }
    val subTitle = when (p1.initialFlow) {
      VerificationStep.Onboarding -> receiver.strings.getString(R.string.Onboarding_Verify_Account_Subtext)
      VerificationStep.Active, VerificationStep.Idle -> receiver.strings.getString(R.string.Orb_Verification_Subtitle)
    }
    val card1Title = when (p1.initialFlow) {
      VerificationStep.Onboarding -> receiver.strings.getString(R.string.Onboarding_Verify_Account_Card1_Title)
      VerificationStep.Active, VerificationStep.Idle -> receiver.strings.getString(R.string.Orb_Verification_Instructions_Find_Orb_Button)
    }
    val card1SubTitle = when (p1.initialFlow) {
      VerificationStep.Onboarding -> receiver.strings.getString(R.string.Onboarding_Verify_Account_Card1_Subtitle)
      VerificationStep.Active, VerificationStep.Idle -> receiver.strings.getString(R.string.Orb_Verification_Instructions_Find_Orb_Subtitle)
    }
    val card2Title = when (p1.initialFlow) {
      VerificationStep.Onboarding -> receiver.strings.getString(R.string.Onboarding_Verify_Account_Card2_Title)
      VerificationStep.Active, VerificationStep.Idle -> receiver.strings.getString(R.string.Orb_Verification_Instructions_Continue_Button)
    }
    val card2SubTitle = when (p1.initialFlow) {
      VerificationStep.Onboarding -> receiver.strings.getString(R.string.Onboarding_Verify_Account_Card2_Subtitle)
      VerificationStep.Active, VerificationStep.Idle -> receiver.strings.getString(R.string.Orb_Verification_Instructions_Continue_Button_Subtitle)
    }
    // Unlike the text lookups, this uses else, so Onboarding and any future flow value quietly get
    // no close button.
    val showCloseButton = when (p1.initialFlow) {
      VerificationStep.Active, VerificationStep.Idle -> true
      else -> false
    }
    // Each text was looked up once above, so a changed flow value takes effect only when this
    // mapper runs again.
    return OrbStartViewState(
      initialFlow = p1.initialFlow,
      title = title,
      subtitle = subTitle,
      firstCardTitle = card1Title,
      firstCardSubtitle = card1SubTitle,
      secondCardTitle = card2Title,
      secondCardSubtitle = card2SubTitle,
      showCloseButton = showCloseButton
    )
  }
}
