/*
 * Defines the closed set of support-screen events: text and terms edits, button enablement, and
 * navigation actions that carry no data.
 */
package app.support2

sealed interface SupportEvent {
    data class OnInputChanged(val input: String) : SupportEvent
    data class OnTermsChanged(val termsAccepted: Boolean) : SupportEvent
    /**
     * With no argument, this event asks for the button to be enabled.
     */
    data class ButtonEnabled(val enabled: Boolean = true) : SupportEvent
    object Confirm : SupportEvent
    object Cancel : SupportEvent
    object Next : SupportEvent
    object Back : SupportEvent
    object Dismiss : SupportEvent
    object Retry : SupportEvent

    /** The report-a-problem screen is shown. */
    object ScreenShown : SupportEvent
}
