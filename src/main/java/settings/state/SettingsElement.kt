/*
 * Limits settings rows to two kinds, so an exhaustive `when` over SettingsElement needs no else
 * branch.
 */
package settings.state

sealed interface SettingsElement {
    /**
     * isDisabled defaults to false, and trailingIconResource may be null.
     */
    data class PrivacySubsectionElementData(
        val title: String,
        val content: String,
        val trailingIconResource: Int?,
        val link: String,
        val id: PrivacySubsectionId,
        val isDisabled: Boolean = false,
    ) : SettingsElement

    data class ToggleData(
        val title: String,
        val toggled: Boolean,
        val enabled: Boolean,
        val id: PrivacySubsectionId,
    ) : SettingsElement
}
