/*
 * Supplies an error screen state for a phone-number change that failed because no pending data
 * existed.
 */
package app.phone.flow

import app.state6.ScreenState
import com.lanbetor.domain.common.error.UserProfileError

internal val PhoneChangeNoPendingDataError: () -> ScreenState = { ScreenState.ErrorOccurred(UserProfileError.FailedChangingPhoneNumberWithNoPendingData) }
