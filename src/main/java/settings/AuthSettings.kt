package settings

/**
 * The authentication flags: [enabled] turns authentication on; [secondaryEnabled] is the stored
 * "required" flag (authentication also asked when opening the app).
 */
data class AuthSettings(val enabled: Boolean, val secondaryEnabled: Boolean)
