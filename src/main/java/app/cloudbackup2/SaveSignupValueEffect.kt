/*
 * Hands the stored value to the owner's clipboard save and returns no store effect.
 */
package app.cloudbackup2

internal class SaveSignupValueEffect(
    private val owner: NotificationSettingsReducer,
    private val value: String
) {
    suspend operator fun invoke() {
        owner.saveToClipboard(value)
    }
}
