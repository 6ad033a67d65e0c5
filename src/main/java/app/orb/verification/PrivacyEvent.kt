/*
 * Events from a privacy screen: an idle marker, a data custody choice by item id, and
 * per-requirement expand or acknowledge toggles keyed by an integer id.
 */
package app.orb.verification

sealed interface PrivacyEvent {
    object PrivacyIdle : PrivacyEvent
    data class DataCustodySelected(val itemId: String) : PrivacyEvent
    data class OnRequirementExpandStatusChanged(val privacyRequirementId: Int, val isExpanded: Boolean) : PrivacyEvent
    data class OnRequirementAcknowledgeStatusChanged(val privacyRequirementId: Int, val isAccepted: Boolean) : PrivacyEvent

}
