/*
 * Profile errors for phone number changes, given as two parameterless singletons.
 */
package com.lanbetor.domain.common.error

sealed class UserProfileError : AppError() {
    object PhoneNumberAlreadyInUseError : UserProfileError()
    object FailedChangingPhoneNumberWithNoPendingData : UserProfileError()
}
