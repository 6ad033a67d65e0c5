/*
 * Defines a sealed hierarchy of domain errors. Each case carries only the data its failure needs:
 * a reason string, a throwable, request details or nothing for the stateless objects. Callers can
 * branch on the exact type. Any two errors can be joined with +, which builds a flat
 * CompositeError list in left-to-right order.
 */
package com.lanbetor.domain.common.error

sealed class AppError {

    /**
     * Utility method to combine errors into a composite error.
     */
    open operator fun plus(error: AppError): CompositeError {
        // A composite on the right is spliced in after this error rather than nested, so A + (B +
        // C) yields [A, B, C].
        return if (error is CompositeError) {
            CompositeError(listOf(this) + error.errors)
        } else {
            CompositeError(listOf(this, error))
        }
    }

    data class GenericError(val throwable: Throwable) : AppError()
    object ReceiverNullError : AppError()
    data class CompositeError(val errors: List<AppError>) : AppError() {
        /**
         * Appends to the existing list instead of wrapping this composite, so (A + B) + C yields
         * [A, B, C]; a composite argument is added as a single element.
         */
        override fun plus(error: AppError): CompositeError {
            return CompositeError(errors + error)
        }
    }

    data class MessagingTokenRegistrationError(val reason: String) : AppError()
    data class MessagingServiceTokenRegistrationError(val reason: String) : AppError()

    data class SupportServiceTokenRegistrationError(val reason: String) : AppError()

    object NoActiveWallet : AppError()
    object UnsupportedWalletConnectVersion : AppError()
    data class AppMetadataSyncFailure(val throwable: Throwable) : AppError()

    data class CloudBackupError(
        val message: String,
        val reason: GoogleDriveErrorReason
    ) : AppError() {
        /** The form the cloud storage code builds it in: the reason first, then the detailed message. */
        constructor(reason: GoogleDriveErrorReason, detailedMessage: String) : this(detailedMessage, reason)

        enum class GoogleDriveErrorReason {
            BadRequest,
            InvalidSharingRequest,
            AuthError,
            DailyLimitExceeded,
            UserRateLimitExceeded,
            RateLimitExceeded,
            SharingRateLimitExceeded,
            StorageQuotaExceeded,
            AppNotAuthorizedToFile,
            InsufficientFilePermissions,
            DomainPolicy,
            NumChildrenInNonRootLimitExceeded,
            ActiveItemCreationLimitExceeded,
            NotFound,
            GenericGoogleDriveError,
            NoPhoneForUser,
            SmsLimitReached,
            WldServerError,
            Unknown,
        }
    }

    data class EncryptionError(val reason: String) : AppError()

    object CoinAmountParsingError : AppError()
    object CoinAmountIsZero : AppError()
    object CoinConversionRateIsZero : AppError()

    data class SupportProviderError(val reason: String) : AppError()

    /**
     * Both Fingerprint cases carry the same two fields, so only the type separates throttling from
     * other API failures.
     */
    data class FingerprintThrottleError(val requestId: String, val description: String) :
        AppError()
    data class FingerprintAPIError(val requestId: String, val description: String) :
        AppError()
}
