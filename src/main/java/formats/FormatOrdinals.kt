package formats

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat

/**
 * The switch table PhoneFormatter picks its prefix by: the branch for the libphonenumber
 * [PhoneNumberFormat] of the given ordinal (0 E164, 1 INTERNATIONAL, 2 NATIONAL, 3 RFC3966).
 */
object FormatOrdinals {
    fun ordinal(formatOrdinal: Int): Int =
        when (PhoneNumberFormat.values()[formatOrdinal]) {
            PhoneNumberFormat.E164 -> 0
            PhoneNumberFormat.INTERNATIONAL -> 1
            PhoneNumberFormat.NATIONAL -> 2
            PhoneNumberFormat.RFC3966 -> 3
        }
}
