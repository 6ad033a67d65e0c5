package app.support.model

/** What the report-a-problem screen shows. */
data class ShakeToReportUiState(
    val title: String,
    val subtitle: String,
    val inputTextPlaceholder: String,
    val buttonText: String,
    val termsText: String,
    val isTermsAccepted: Boolean,
    val inputText: String,
    val isSendEnabled: Boolean,
)
