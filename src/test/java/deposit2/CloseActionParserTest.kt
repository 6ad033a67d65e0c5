/*
 * Feeds JSON messages to CloseActionParser.parse and checks which DepositAction comes out: close
 * with success, a plain close, contact support, or ignore.
 */
package deposit2

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the deposit checkout page's messages make the deposit flow do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloseActionParserTest {

    private fun parse(json: String) = CloseActionParser.parse(JSONObject(json))

    @Test
    fun closeShowsSuccessOnlyWhenBothFlagsAreSetAndCarriesTheAmount() {
        assertEquals(
            DepositAction.CloseAndShowSuccess("12.5"),
            parse("""{"execute":"close","success":true,"mobileShouldShowSuccess":true,"cryptoAmount":"12.5"}"""),
        )
        // With mobileShouldShowSuccess false, even a successful close gives a plain Close without
        // the amount.
        assertEquals(
            DepositAction.Close,
            parse("""{"execute":"close","success":true,"mobileShouldShowSuccess":false,"cryptoAmount":"12.5"}"""),
        )
    }

    @Test
    fun nullAmountIsDroppedAndOtherRequestsAreSupportOrIgnored() {
        // A JSON null cryptoAmount becomes a null amount, not a string.
        assertEquals(
            DepositAction.CloseAndShowSuccess(null),
            parse("""{"execute":"close","success":true,"mobileShouldShowSuccess":true,"cryptoAmount":null}"""),
        )
        assertEquals(DepositAction.ContactSupport, parse("""{"execute":"support","cryptoAmount":""}"""))
        // The value resize leads to no action and maps to Ignore.
        assertEquals(DepositAction.Ignore, parse("""{"execute":"resize","cryptoAmount":""}"""))
    }

    @Test
    fun supportWithoutAnAmountStillOpensSupport() {
        // cryptoAmount is missing here, yet support is still chosen.
        assertEquals(DepositAction.ContactSupport, parse("""{"execute":"support"}"""))
    }
}
