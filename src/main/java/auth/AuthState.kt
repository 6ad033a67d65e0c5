package auth

/** The answer of one device authentication prompt (biometrics or the screen lock). */
enum class AuthState {
    SUCCESS,
    FAILED,
}
