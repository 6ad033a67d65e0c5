/*
 * Builds the shake-to-report screen state from SupportState. The fixed texts come from string
 * resources through Strings, and the terms flag and input text are copied from the state's
 * shake-to-report sub-state.
 */
package app.support.mapper

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.support2.SupportState
import app.support.model.ShakeToReportUiState

class ShakeToReportMapper(
    private val getString: Strings
) {
    fun toShakeToReportState(state: SupportState): ShakeToReportUiState {
        val newTicketState = state.shakeToReportState
        val isTermsAccepted = newTicketState.termsAccepted
        val inputText = newTicketState.inputText

        // Send is enabled only when the input is non-empty, the terms are accepted and the
        // sub-state's own buttonEnabled flag is set; any one of them false disables it.
        return ShakeToReportUiState(
            title = getString.getString(R.string.Shake_To_Report_New_Ticket_Title),
            subtitle = getString.getString(R.string.Shake_To_Report_New_Ticket_Subtitle),
            inputTextPlaceholder = getString.getString(R.string.Shake_To_Report_New_Ticket_Placeholder),
            buttonText = getString.getString(R.string.Shake_To_Report_New_Ticket_Button_Title),
            termsText = getString.getString(R.string.Shake_To_Report_New_Ticket_Sharing_Agreement_Text),
            isTermsAccepted = isTermsAccepted,
            inputText = inputText,
            isSendEnabled = inputText.isNotEmpty() && isTermsAccepted && newTicketState.buttonEnabled
        )
    }
}
