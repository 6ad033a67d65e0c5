package app.phone

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import formats.FormatOrdinals
import io.michaelrocks.libphonenumber.android.NumberParseException
import java.util.logging.Level
import app.logging2.Logger2
import app.profile.model.PhoneNumber
import app.profile.model.SyncState
import phonenumber.PhoneNumberUtils

class PhoneFormatter(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val logger: Logger2
) : PhoneNumberUtils {
  override fun format(phoneNumber: PhoneNumber): String {
    // WithCountry passes its country code, possibly null, as the region. Full passes null, so the
    // number must carry its own prefix.
    val libPhoneNumber =
        try {
          phoneNumberUtil.parse(
              phoneNumber.toString(),
              when (phoneNumber) {
                is PhoneNumber.Masked -> phoneNumber.country?.code
                is PhoneNumber.Full -> null
              })
        } catch (exception: NumberParseException) {
          // Unparseable input is returned exactly as given.
          return phoneNumber.toString()
        }
    return buildString(20) {
      setLength(0)

      val countryCode: Int = libPhoneNumber.countryCode
      // The country code is added afterwards by inserting at index 0, so the inserts run in
      // reverse reading order.
      append(phoneNumberUtil.getNationalSignificantNumber(libPhoneNumber))

      // The prefix depends on the ordinal of the selected number format.
      when (FormatOrdinals.ordinal(1)) {
        // Any other ordinal, such as 2, adds no prefix and leaves only the appended part.
        0 -> {
          insert(0, countryCode).insert(0, '+')
        }
        1 -> {
          // Code 44 before appended "20" gives "+44 20".
          insert(0, " ").insert(0, countryCode).insert(0, '+')
        }
        3 -> {
          // The inserts reverse, so code 44 before appended "20" gives "tel:+44-20".
          insert(0, "-").insert(0, countryCode).insert(0, '+').insert(0, "tel:")
        }
      }
    }
  }

  /**
   * We check validity of number as per libphonenumber.
   */
  override fun checkValidity(phoneNumber: PhoneNumber): SyncState {
    val libPhoneNumber =
        try {
          phoneNumberUtil.parse(
              phoneNumber.toString(),
              when (phoneNumber) {
                is PhoneNumber.Masked -> phoneNumber.country?.code
                is PhoneNumber.Full -> null
              })
        } catch (exception: NumberParseException) {
          // An unparseable number counts as Running.Done, not Idle.
          return SyncState.Running.Done
        }

    val countryCode: Int = libPhoneNumber.countryCode
    val regionCodes = phoneNumberUtil.getRegionCodesForCountryCode(countryCode).ifEmpty { null }

    var mainCountry: String? = null
    // With no regions, mainCountry stays null and is still passed to d.
    if (regionCodes == null) {
      java.util.logging.Logger.getLogger(PhoneNumberUtil::class.java.name).log(
          Level.INFO, "Missing/invalid country_code (${countryCode})")
    } else if (regionCodes.size == 1) {
      mainCountry = regionCodes[0]
    } else {
      val nationalNumber: String = phoneNumberUtil.getNationalSignificantNumber(libPhoneNumber)
      // The first region whose metadata fits the national number is taken.
      for (regionCode in regionCodes) {
        val matches = regionCode == phoneNumberUtil.getRegionCodeForNumber(libPhoneNumber)
        if (matches) {
          mainCountry = regionCode
          break
        }
      }
    }

    var warning = false
    val tollFreeMetadata = mainCountry
    if (tollFreeMetadata != null) {
      // Region "001" skips the country-code check. For any other region, a mismatch with J ends
      // early as Running.Done.
      if ("001" != mainCountry) {
        val regionMetadata =
            phoneNumberUtil.getCountryCodeForRegion(mainCountry).takeIf { it != 0 }
                ?: throw IllegalArgumentException("Invalid region code: $mainCountry")
        if (countryCode != regionMetadata) {
          return SyncState.Running.Done
        }
      }
      val nationalSignificantNumber: String =
          phoneNumberUtil.getNationalSignificantNumber(libPhoneNumber)
      val numberType =
          phoneNumberUtil.getNumberType(libPhoneNumber)
      warning =
          warning ||
              numberType != PhoneNumberUtil.PhoneNumberType.UNKNOWN
    }

    // Only a number type other than 12 from the toll-free branch gives Idle.
    return if (warning) SyncState.Idle else SyncState.Running.Done
  }

  /**
   * We compare different numbers and check if they are the same.
   */
  override fun isSameNumber(number1: String?, number2: String?): Boolean {
    // number1 is parsed with region "ZZ" and compared with number2. A parse error with code 1
    // swaps the roles. If that also fails with code 1, both are parsed with q and compared with
    // d_2.i. Any other error code gives 1.
    val matchType =
        try {
          phoneNumberUtil.isNumberMatch(phoneNumberUtil.parse(number1, "ZZ"), number2)
        } catch (exception: NumberParseException) {
          if (exception.errorType == NumberParseException.ErrorType.INVALID_COUNTRY_CODE) {
            try {
              phoneNumberUtil.isNumberMatch(phoneNumberUtil.parse(number2, "ZZ"), number1)
            } catch (secondException: NumberParseException) {
              if (secondException.errorType == NumberParseException.ErrorType.INVALID_COUNTRY_CODE) {
                try {
                  phoneNumberUtil.isNumberMatch(number1, number2)
                } catch (thirdException: NumberParseException) {
                  PhoneNumberUtil.MatchType.NOT_A_NUMBER
                }
              } else {
                PhoneNumberUtil.MatchType.NOT_A_NUMBER
              }
            }
          } else {
            PhoneNumberUtil.MatchType.NOT_A_NUMBER
          }
        }

    // Only the match results 4 and 5 count as the same number.
    return matchType == PhoneNumberUtil.MatchType.NSN_MATCH ||
        matchType == PhoneNumberUtil.MatchType.EXACT_MATCH
  }

  /**
   * Extract the dial in code for a particular phone number. If we cannot extract the dial in code
   * we return empty string.
   */
  override fun getDialInCode(rawPhoneNumber: String): String {
    // Only NumberParseException is caught. For example, code 49 gives "+49", and a failure gives
    // "".
    return try {
      // A dummy suffix is appended before the number is parsed without a region.
      val libPhoneNumber =
          phoneNumberUtil.parse(rawPhoneNumber + "-00", "")
      "+" + libPhoneNumber.countryCode
    } catch (exception: NumberParseException) {
      logger.logInfo("Not able to extract dial-in code from: $rawPhoneNumber")

      ""
    }
  }

  /**
   * We format a phone number and return it. If we cannot parse the phone number we just
   * return the original string.
   */
  override fun formatNumber(phoneNumber: String): String {
    // Wrapping as Full means no region is supplied.
    return format(PhoneNumber.Full(phoneNumber))
  }
}
