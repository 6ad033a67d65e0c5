/*
 * Sealed hierarchy of app errors that carry an optional numeric code and an optional wrapped
 * AppError cause. Each subclass fixes its code in its call to the base constructor, and most
 * subclasses take the cause as a constructor parameter.
 */
package com.lanbetor.domain.common.error

/**
 * code is null for GenericError, UserLogout and SigningUpWithSignedInUser; every other subclass
 * passes a fixed number.
 */
sealed class PresentableAppError(val code: Int?) : AppError() {

    open val cause: AppError? = null

    data class GenericError(override val cause: AppError? = null) : PresentableAppError(null)

    /**
     * Singleton with no constructor parameter, so its cause is always null.
     */
    object UserLogout : PresentableAppError(null) {
        override val cause: AppError? = null
    }

    data class ClaimingDrops(override val cause: AppError?) : PresentableAppError(3004)

    data class SignUpError(override val cause: AppError?) : PresentableAppError(5002)

    /**
     * Plain classes, unlike the data classes here, compare by identity and not by cause.
     */
    class UserDeleted(override val cause: AppError?) : PresentableAppError(1004)

    class LoadingContract(override val cause: AppError?) : PresentableAppError(1005)

    class EnrollingDrop(override val cause: AppError?) : PresentableAppError(3005)

    class WithdrawFailed(override val cause: AppError?) : PresentableAppError(5005)

    // Notifications

    class NotificationToggleError(override val cause: AppError?) : PresentableAppError(6002)

    data class ShakeToReport(override val cause: AppError?) : PresentableAppError(7001)

    data class CommitmentIdCreationPending(override val cause: AppError? = null) : PresentableAppError(4006)

    object SigningUpWithSignedInUser : PresentableAppError(null) {
        override val cause: AppError? = null
    }

    data class OrbCommitmentIdNotFound(override val cause: AppError?) : PresentableAppError(4007)

    data class PhoneCommitmentIdNotFound(override val cause: AppError?) : PresentableAppError(4008)

    data class CloudRecoverError(override val cause: AppError?) : PresentableAppError(1012)
}
