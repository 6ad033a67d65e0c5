package com.lanbetor.domain.common.error

/**
 * Errors in the app access.
 */
sealed class AppAccessError : AppError() {
    /**
     * The password is empty.
     */
    object PasswordEmptyError : AppAccessError()

    /**
     * The user is deemed fraudulent.
     */
    object FraudDetected : AppAccessError()

    /**
     * The passwords do not match.
     */
    object PasswordsDoNotMatchError : AppAccessError()

    /**
     *  The verification code is wrong.
     */
    object VerificationCodeWrongError : AppAccessError()

    /**
     *  Signing up failed.
     */
    object SignupError : AppAccessError()

    /**
     *  Signing in failed.
     */
    object SignInError : AppAccessError()

    /**
     * Each case is an object with no payload and exactly one instance, so matching with == or is
     * gives the same result.
     */
    object UserNotFoundByEoaAddress : AppAccessError()

    /**
     *  The encrypted private key is missing.
     */
    object EncryptedPrivateKeyIsNull : AppAccessError()

    object CloudBackupNotFound : AppAccessError()
}
