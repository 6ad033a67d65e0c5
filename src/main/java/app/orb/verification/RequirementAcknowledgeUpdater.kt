/*
 * Returns a new requirement list where each entry whose id matches the event gets its accepted
 * flag set, and all others pass through.
 */
package app.orb.verification

class RequirementAcknowledgeUpdater(event: PrivacyEvent) : (List<PrivacyRequirement>) -> List<PrivacyRequirement> {
    val event = event

    override operator fun invoke(item: List<PrivacyRequirement>): List<PrivacyRequirement> =
        item.map {
            // The event must be an acknowledge change or this cast throws; an empty list never
            // reaches it.
            val changed = event as PrivacyEvent.OnRequirementAcknowledgeStatusChanged
            if (it.privacyRequirementId == changed.privacyRequirementId) it.copy(accepted = changed.isAccepted) else it
        }
}
