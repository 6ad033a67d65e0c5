/*
 * Lists every token-creation outcome as a sealed hierarchy, so a when over AttestationError2 can
 * cover all cases without an else branch. Each subclass holds a free-text message and reports a
 * fixed code and status through getters: 0 for NoCreationFailure, -1 through -17 for the platform
 * and nonce cases, and -100 for InternalCreationFailure. GeneralAttestTokenCreationFailure alone
 * takes its code from the caller and always reports UNDEFINED_ERROR. Failure results in
 * AttestationResult carry one of these values.
 */
package app.attestation2

/** Reasons why an attestation token could not be created, with their numeric code and status name. */
sealed class AttestationError2 {

    /**
     * Fixed subclasses compute the code in a getter rather than in the constructor, so data-class
     * equals, hashCode and toString ignore it and compare only the message.
     */
    abstract val code: Int
    /**
     * Status name paired with the code; each fixed subclass returns a constant string, for example
     * NonceTooLong gives NONCE_TOO_LONG with -11.
     */
    abstract val status: String
    /**
     * Code 0 with status NO_ERROR, the only non-negative fixed code in the hierarchy.
     */
    data class NoCreationFailure(val message:String): AttestationError2(){
        override val status: String
            get() = "NO_ERROR"
        override val code: Int
            get() = 0
    }

    data class PlayStoreNotFound(val message:String): AttestationError2(){
        override val status: String
            get() = "PLAY_STORE_NOT_FOUND"
        override val code: Int
            get() = -2
    }

    data class NetworkCreationFailure(val message:String): AttestationError2(){
        override val status: String
            get() = "NETWORK_ERROR"
        override val code: Int
            get() = -3
    }

    data class PlayStoreAccountNotFound(val message:String): AttestationError2(){
        override val status: String
            get() = "PLAY_STORE_ACCOUNT_NOT_FOUND"
        override val code: Int
            get() = -4
    }

    data class PlayServicesNotFound(val message:String): AttestationError2(){
        override val status: String
            get() = "PLAY_SERVICES_NOT_FOUND"
        override val code: Int
            get() = -6
    }

    /**
     * Declared after PlayServicesNotFound even though its code -5 comes before that class's -6, so
     * declaration order does not follow code order.
     */
    data class AppNotInstalled(val message:String): AttestationError2(){
        override val status: String
            get() = "APP_NOT_INSTALLED"
        override val code: Int
            get() = -5
    }

    data class AppUidMismatch(val message:String): AttestationError2(){
        override val status: String
            get() = "APP_UID_MISMATCH"
        override val code: Int
            get() = -7
    }

    data class TooManyRequests(val message:String): AttestationError2(){
        override val status: String
            get() = "TOO_MANY_REQUESTS"
        override val code: Int
            get() = -8
    }

    data class CannotBindToService(val message:String): AttestationError2(){
        override val status: String
            get() = "CANNOT_BIND_TO_SERVICE"
        override val code: Int
            get() = -9
    }

    data class NonceTooShort(val message:String): AttestationError2(){
        override val status: String
            get() = "NONCE_TOO_SHORT"
        override val code: Int
            get() = -10
    }

    data class NonceTooLong(val message:String): AttestationError2(){
        override val status: String
            get() = "NONCE_TOO_LONG"
        override val code: Int
            get() = -11
    }

    data class GoogleServerUnavailable(val message:String): AttestationError2(){
        override val status: String
            get() = "GOOGLE_SERVER_UNAVAILABLE"
        override val code: Int
            get() = -12
    }

    data class NonceIsNotBase64(val message:String): AttestationError2(){
        override val status: String
            get() = "NONCE_IS_NOT_BASE64"
        override val code: Int
            get() = -13
    }

    data class PlayStoreVersionOutdated(val message:String): AttestationError2(){
        override val status: String
            get() = "PLAY_STORE_VERSION_OUTDATED"
        override val code: Int
            get() = -14
    }

    data class PlayServicesVersionOutdated(val message:String): AttestationError2(){
        override val status: String
            get() = "PLAY_SERVICES_VERSION_OUTDATED"
        override val code: Int
            get() = -15
    }

    data class CloudProjectNumberIsInvalid(val message:String): AttestationError2(){
        override val status: String
            get() = "CLOUD_PROJECT_NUMBER_IS_INVALID"
        override val code: Int
            get() = -16
    }

    data class ClientTransientCreationFailure(val message:String): AttestationError2(){
        override val status: String
            get() = "CLIENT_TRANSIENT_ERROR"
        override val code: Int
            get() = -17
    }

    /**
     * Holds code -1, the smallest failure code by magnitude, even though it is declared after -17.
     */
    data class ApiNotAvailable(val message:String): AttestationError2(){
        override val status: String
            get() = "API_NOT_AVAILABLE"
        override val code: Int
            get() = -1
    }

    /**
     * The code comes from the constructor, so here it is part of equality: the same message with
     * codes -20 and -21 gives unequal values. No check stops it from reusing a code that a fixed
     * subclass already returns.
     */
    data class GeneralAttestTokenCreationFailure(val message:String, override val code: Int): AttestationError2(){
        override val status: String
            get() = "UNDEFINED_ERROR"
    }

    /**
     * Code -100 lies outside the -1 to -17 run used by the other fixed failures.
     */
    data class InternalCreationFailure(val message:String): AttestationError2(){
        override val status: String
            get() = "INTERNAL_ERROR"
        override val code: Int
            get() = -100
    }

    /**
     * Empty companion object that gives callers a receiver for companion extension functions on
     * AttestationError2.
     */
    companion object
}
