package app.phone

import app.profile.model.PhoneNumber
import app.profile.model.SyncState

/**
 * Phone number checks over libphonenumber ([PhoneFormatter] is the one implementation, bound as a
 * single in the data module).
 */
interface PhoneNumberUtils {
    /** The number in international form, or as given when it cannot be parsed. */
    fun format(phoneNumber: PhoneNumber): String

    /** [SyncState.Idle] for a number of a known type, [SyncState.Running.Done] otherwise. */
    fun checkValidity(phoneNumber: PhoneNumber): SyncState

    /** Whether both strings name the same number (exact or national significant number match). */
    fun isSameNumber(number1: String?, number2: String?): Boolean

    /** "+" and the country calling code of [rawPhoneNumber], or "" when there is none. */
    fun getDialInCode(rawPhoneNumber: String): String

    /** [format] of the whole number as given. */
    fun formatNumber(phoneNumber: String): String
}
