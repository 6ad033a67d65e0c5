package auth

/** Whether the app asks for the device's screen lock (biometrics or PIN). */
enum class AuthStatus {
    Active,
    Inactive,
}
