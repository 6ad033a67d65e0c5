/*
 * Returns a new requirement list where each entry whose id matches the event gets its expanded
 * flag set, and all others pass through.
 */
package app.orb.verification

class RequirementExpandUpdater(event: PrivacyEvent) : (List<PrivacyRequirement>) -> List<PrivacyRequirement> {
    val event = event

    override operator fun invoke(item: List<PrivacyRequirement>): List<PrivacyRequirement> =
        item.map {
            // The event must be an expand change or this cast throws; an empty list never reaches
            // it.
            val changed = event as PrivacyEvent.OnRequirementExpandStatusChanged
            if (it.privacyRequirementId == changed.privacyRequirementId) it.copy(expanded = changed.isExpanded) else it
        }
}
