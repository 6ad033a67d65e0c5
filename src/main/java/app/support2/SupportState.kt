/*
 * Combines the ticket, shake-to-report and help-center states into one support state, with a
 * default built from each part's default.
 */
package app.support2

data class SupportState(
    val supportTicketState: SupportTicketState,
    val shakeToReportState: ShakeToReportState,
    val helpCenterState: HelpCenterState
) {
    companion object {
        val DEFAULT = SupportState(SupportTicketState.EMPTY, ShakeToReportState.DEFAULT, HelpCenterState.DEFAULT)
    }
}
