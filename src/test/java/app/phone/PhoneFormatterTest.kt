/*
 * Builds a PhoneFormatter over libphonenumber metadata read from unpacked files, then checks
 * formatting, dial-code extraction and number matching. The same formatter drives
 * GetCountryByPhoneNumber, where a shared dial code must resolve to one preferred country. A
 * number without a dial code must yield a Left.
 */
package app.phone

import app.functional.Either
import app.logging.TimberLogger
import countries.CountryRepository
import countries2.GetCountryByPhoneNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Phone numbers are written in international form and resolve to the country of their dial code. */
class PhoneFormatterTest {

    // libphonenumber's metadata, as the build unpacks it from the library's assets.
    private val metadata = File("target/aar/io.michaelrocks/libphonenumber-android/8.13.35/assets")
    /**
     * Metadata is loaded by name from files under metadata; a leading '/' in the requested name is
     * dropped so the name resolves inside that directory.
     */
    private val formatter = PhoneFormatter(
        PhoneNumberUtil.createInstance { name -> File(metadata, name.removePrefix("/")).inputStream() },
        TimberLogger()
    )

    @Test
    fun aNumberIsFormattedWithItsCountryCodeAndMatchedAcrossForms() {
        // The country code is separated by one space, and the grouping spaces inside the national
        // number are removed.
        assertEquals("+44 2071838750", formatter.formatNumber("+44 20 7183 8750"))
        assertEquals("+49", formatter.getDialInCode("+4915112345678"))
        // A national number matches its international form; a single different digit makes the
        // numbers differ.
        assertTrue(formatter.isSameNumber("+1 650-253-0000", "6502530000"))
        assertFalse(formatter.isSameNumber("+1 650-253-0000", "+1 650-253-0001"))
    }

    @Test
    fun aSharedDialCodeResolvesToThePreferredCountry() = runBlocking {
        val byNumber = GetCountryByPhoneNumber.GetCountryByPhoneNumberImpl(
            CountryRepository.DefaultCountryRepository(), formatter
        )
        // +1 is shared by several countries; US is the one chosen.
        assertEquals("US", (byNumber.execute(GetCountryByPhoneNumber.Request("+14155550123")) as Either.Right).value.code)
        assertEquals("KE", (byNumber.execute(GetCountryByPhoneNumber.Request("+254712345678")) as Either.Right).value.code)
        // A local number with no dial code cannot be placed and yields a Left.
        assertTrue(byNumber.execute(GetCountryByPhoneNumber.Request("0712345678")) is Either.Left)
    }
}
