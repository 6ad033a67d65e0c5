/*
 * Privacy screen state with a title, a subtitle, consent cards, and the continue button's label
 * and enabled flag.
 */
package consent2

data class OrbPrivacyViewState(
    val title: String,
    val privacyCards: List<ConsentCard>,
    val continueButtonText: String,
    val isContinueButtonEnabled: Boolean,
    val subtitle: String
)
