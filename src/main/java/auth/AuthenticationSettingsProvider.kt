package auth

/**
 * The user's choice of when the app asks for the device's screen lock. [isEnabled] is the main
 * switch; [isFullyEnabled] also needs the second switch on.
 */
interface AuthenticationSettingsProvider {
    fun isFullyEnabled(): Boolean

    fun isEnabled(): Boolean

    /** A biometric prompt is asked for only when both switches are on. */
    fun isBiometricAllowed(): Boolean = isFullyEnabled()

    /** The device credential (PIN, pattern, password) is asked for when the main switch is on. */
    fun isDeviceCredentialAllowed(): Boolean = isEnabled()
}
