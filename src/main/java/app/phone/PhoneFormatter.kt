package app.phone

import ce0.d_2
import ce0.h_2
import formats.FormatOrdinals
import io.michaelrocks.libphonenumber.android.NumberParseException
import java.util.logging.Level
import app.logging2.Logger2
import app.profile.model.PhoneNumber
import app.profile.model.SyncState
import phonenumber.PhoneNumberUtils

class PhoneFormatter(
    private val phoneNumberUtil: d_2,
    private val logger: Logger2
) : PhoneNumberUtils {
  override fun format(phoneNumber: PhoneNumber): String {
    // WithCountry passes its country code, possibly null, as the region. Full passes null, so the
    // number must carry its own prefix.
    val libPhoneNumber =
        try {
          phoneNumberUtil.p(
              phoneNumber.toString(),
              when (phoneNumber) {
                is PhoneNumber.WithCountry -> phoneNumber.country?.code
                is PhoneNumber.Full -> null
              })
        } catch (exception: NumberParseException) {
          // Unparseable input is returned exactly as given.
          return phoneNumber.toString()
        }
    return buildString(20) {
      setLength(0)

      val countryCode: Int = libPhoneNumber.a
      // The country code is added afterwards by inserting at index 0, so the inserts run in
      // reverse reading order.
      append(d_2.e(libPhoneNumber))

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
          phoneNumberUtil.p(
              phoneNumber.toString(),
              when (phoneNumber) {
                is PhoneNumber.WithCountry -> phoneNumber.country?.code
                is PhoneNumber.Full -> null
              })
        } catch (exception: NumberParseException) {
          // An unparseable number counts as Running.Done, not Idle.
          return SyncState.Running.Done
        }

    val countryCode: Int = libPhoneNumber.a
    val regionCodes = phoneNumberUtil.b.get(countryCode)

    var mainCountry: String? = null
    // With no regions, mainCountry stays null and is still passed to d.
    if (regionCodes == null) {
      d_2.h.log(
          Level.INFO, "Missing/invalid country_code (${countryCode})")
    } else if (regionCodes.size == 1) {
      mainCountry = regionCodes[0]
    } else {
      val nationalNumber: String = d_2.e(libPhoneNumber)
      // The first region whose metadata fits the national number is taken.
      for (regionCode in regionCodes) {
        val metadata = phoneNumberUtil.c(regionCode)
        val matches =
            if (metadata.Z) {
              phoneNumberUtil.e.a(metadata.v0).matcher(nationalNumber).lookingAt()
            } else {
              phoneNumberUtil.g(nationalNumber, metadata) != 12
            }
        if (matches) {
          mainCountry = regionCode
          break
        }
      }
    }

    var warning = false
    val tollFreeMetadata = phoneNumberUtil.d(countryCode, mainCountry)
    if (tollFreeMetadata != null) {
      // Region "001" skips the country-code check. For any other region, a mismatch with J ends
      // early as Running.Done.
      if ("001" != mainCountry) {
        val regionMetadata =
            phoneNumberUtil.c(mainCountry)
                ?: throw IllegalArgumentException("Invalid region code: $mainCountry")
        if (countryCode != regionMetadata.J) {
          return SyncState.Running.Done
        }
      }
      val nationalSignificantNumber: String =
          d_2.e(libPhoneNumber)
      val numberType: Int =
          phoneNumberUtil.g(nationalSignificantNumber, tollFreeMetadata)
      warning =
          warning ||
              numberType != 12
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
          phoneNumberUtil.j(phoneNumberUtil.p(number1, "ZZ"), number2)
        } catch (exception: NumberParseException) {
          if (exception.a == 1) {
            try {
              phoneNumberUtil.j(phoneNumberUtil.p(number2, "ZZ"), number1)
            } catch (secondException: NumberParseException) {
              if (secondException.a == 1) {
                try {
                  val firstNumber = h_2()
                  val secondNumber = h_2()
                  phoneNumberUtil.q(number1, null, false, firstNumber)
                  phoneNumberUtil.q(number2, null, false, secondNumber)
                  d_2.i(firstNumber, secondNumber)
                } catch (thirdException: NumberParseException) {
                  1
                }
              } else {
                1
              }
            }
          } else {
            1
          }
        }

    // Only the match results 4 and 5 count as the same number.
    return matchType == 4 ||
        matchType == 5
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
          phoneNumberUtil.p(rawPhoneNumber + "-00", "")
      "+" + libPhoneNumber.a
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
