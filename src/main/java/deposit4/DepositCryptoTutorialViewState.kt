/*
 * State for a paged tutorial: a screen title, its pages and the labels for the navigation buttons.
 */
package deposit4

data class DepositCryptoTutorialViewState(
    val screenTitle: String,
    val pages: List<CryptoTutorialPage>,
    val continueButton: String,
    val backButton: String,
    val nextButton: String,
    val finishButton: String,
)
