package preferences

/** Opens a chat with a phone number in an external messenger (WhatsAppLauncher does it). */
interface PreferencesService {
    fun openChat(phoneNumber: String, message: String)
}
