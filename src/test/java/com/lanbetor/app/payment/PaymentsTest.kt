package com.lanbetor.app.payment

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.dialog.AddressMapper
import app.navigation4.Route
import app.send.state.PaymentStep
import app.state2.AppState
import backend.BackendStandIn
import backend.Ledger
import backend.Session
import backend.User
import com.lanbetor.R
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import qrcode.scanner.QrCodeScannerAction
import java.math.BigInteger

/**
 * The send flow, activity, the QR scanner and receive from the start against the stand-in: a user
 * signed up on the welcome screen, another user of the stand-in as the recipient. Screens in
 * target/screenshots/payments.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentsTest {
    private lateinit var app: AppDriver
    private val store get() = GlobalContext.get().get<Store<AppState>>()

    @Test
    fun sendToAUsernameMovesTheBalanceAndASecondSendChoosesItsTokenAgain() {
        val me = start()
        val bob = user("0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318")
        bob["lanbetorTag"] = "bob"; bob["isDiscoverableByPhoneNumber"] = true
        openSend()
        type("bob.lanbetor.eth")
        click("bob.lanbetor.eth")
        click("USD Coin")
        click("1"); click("2"); click(string(R.string.P2P_Amount_Selection_Next_Button))
        until { step() == PaymentStep.PAYMENT_CONFIRM }; app.screenshot("payments/confirm")
        assertTrue(texts().contains("\$12.00"))
        click(string(R.string.P2P_Transaction_Summary_Button_Title))
        until { step() == PaymentStep.PAYMENT_SUCCESS }
        // The stand-in decoded the signed transfer(bob's wallet, 12 USDC) and moved it.
        val ledger = standIn.area<Ledger>(); val usdc = ledger.token("USDC")!!
        assertEquals(BigInteger("13000000"), ledger.balance(me.walletAddress, usdc))
        assertEquals(BigInteger("37000000"), ledger.balance(bob.walletAddress, usdc))
        // The pending transfer is polled (TransactionStatusQuery) until the stand-in answers mined; the success page is not the confirm page again.
        until { ledger.transfers.last().status == "MINED" }
        until { texts().containsAll(listOf("Transaction success order successful", "Transaction success")) }; app.advance(1000); app.screenshot("payments/success")
        back(); app.awaitRoute("home/wallet-tab")
        // A second send to bob asks for its token again.
        openSend(); type("bob.lanbetor.eth"); click("bob.lanbetor.eth")
        assertEquals(PaymentStep.TOKEN_SELECTION, step())
        click("USD Coin")
        until { step() == PaymentStep.AMOUNT_SELECTION }; app.advance(1000); app.screenshot("payments/second-send")
        until { texts().contains("Your balance 13.00") }
        // Back out to home, whose money page's history opens the activity.
        back(); back(); back(); app.awaitRoute("home/wallet-tab")
        click("Money card"); click("MONEY HISTORY"); until { app.routes.currentRoute() == "home/activity" && texts().contains("-\$12.00") }
        app.screenshot("payments/activity")
        click("-\$12.00"); app.advance(1000)
        until { texts().containsAll(listOf("Sent USD Coin", "12 USD Coin")) }
        app.screenshot("payments/activity-details")
        back(); described("Close"); app.awaitRoute("home/wallet-tab")
    }

    @Test
    fun sendToAUsersWalletAddressChecksTheAddressAndTheBalanceAndBackLeaves() {
        start()
        val carol = user("0x8f2a55949038a9610f50fb23b5883af3b4ecb3c3bb792cbcefbd1542c692be63")
        carol["isDiscoverableByPhoneNumber"] = true
        openSend(); app.advance(1000); app.screenshot("payments/declined")
        type("0x12345")
        assertTrue(texts().contains(string(R.string.P2P_Recipient_Selection_No_Results_Label)))
        chooseAddress(carol.walletAddress)
        click("USD Coin")
        // $99 is more than the 25 USDC held: Next goes nowhere, the amount stays invalid.
        click("9"); click("9"); click(string(R.string.P2P_Amount_Selection_Next_Button))
        assertEquals(PaymentStep.AMOUNT_SELECTION, step()); assertFalse(store.getState().paymentState.isValid); app.screenshot("payments/above-balance")
        // Back goes a step back each time, and out of the flow from the recipients.
        back(); assertEquals(PaymentStep.TOKEN_SELECTION, step())
        back(); assertEquals(PaymentStep.RECIPIENT_SELECTION, step())
        back(); app.awaitRoute("home/wallet-tab")
        openSend(); chooseAddress(carol.walletAddress); click("USD Coin")
        click("5"); click(string(R.string.P2P_Amount_Selection_Next_Button)); confirm()
        until { sent(carol.walletAddress, "5000000") }
    }

    @Test
    fun sendToAnOutsideAddressWarnsFirst() {
        val me = start()
        openSend()
        type(me.walletAddress)
        until { texts().contains(string(R.string.P2P_Sending_To_Yourself_Error)) }
        val outside = "0x" + "ab".repeat(20)
        chooseAddress(outside)
        app.awaitRoute("modal/payment-external-address-warning"); app.advance(1000)
        // The sheet opens half way up this 470 dp screen, its button under the edge: a user drags it up.
        app.nodes().first { SemanticsActions.Expand in it.config }.config[SemanticsActions.Expand].action!!.invoke(); app.advance(1000)
        app.screenshot("payments/outside-warning")
        click(string(R.string.P2P_Optimism_External_Address_Bottom_Modal_Top_Button_Title))
        click("USD Coin")
        click("4"); click(string(R.string.P2P_Amount_Selection_Next_Button)); confirm()
        until { sent(outside, "4000000") }
    }

    @Test
    fun aScannedAddressIsTheSendsRecipientAndTheScannerReceives() {
        val me = start()
        val carol = user("0x8f2a55949038a9610f50fb23b5883af3b4ecb3c3bb792cbcefbd1542c692be63")
        // A wallet address the scanner's analyser decodes opens the send flow to it.
        described("Scan icon"); app.awaitRoute(Route.QrCodeScanner.instance.route); app.advance(1500)
        store.dispatch(QrCodeScannerAction.QrCodeScanned(AddressMapper(carol.walletAddress)))
        until { step() == PaymentStep.TOKEN_SELECTION && texts().any { it.endsWith(carol.walletAddress.takeLast(4)) } }; app.advance(1500); app.screenshot("payments/scanned")
        click("USD Coin"); click("3"); click(string(R.string.P2P_Amount_Selection_Next_Button)); confirm()
        until { sent(carol.walletAddress, "3000000") && step() == PaymentStep.PAYMENT_SUCCESS }
        // Left, the send gives way to the scanner it came from. A code that is no address: the not-supported sheet.
        back(); app.awaitRoute(Route.QrCodeScanner.instance.route); app.advance(1500)
        store.dispatch(QrCodeScannerAction.QrCodeScanned(AddressMapper("hello")))
        until { app.routes.currentRoute() == "modal/qr-not-supported" }
        app.advance(1000); app.screenshot("payments/qr-not-supported")
        back()
        until { app.routes.currentRoute() == Route.QrCodeScanner.instance.route }
        // Receive: the user's own address and its QR code (the configuration's QR URL of the address), drawn from the stand-in's /qr/ image.
        click(string(R.string.P2P_My_QR_Label))
        val shown = store.getState().qrCodeScannerState
        assertTrue(shown.walletAddress!!.value.equals(me.walletAddress, true))
        assertTrue(shown.userQrCode!!.payload.endsWith(shown.walletAddress!!.value))
        assertTrue(shown.userQrCode!!.payload.startsWith(standIn.url + "/qr/"))
        until { standIn.received.any { it.first.startsWith("GET /qr/") } }
        app.advance(1500); app.screenshot("payments/receive")
    }

    @Test
    fun theContactsPromptAllowedShowsAPhonebookContactAsARecipient() {
        Robolectric.setupContentProvider(Phonebook::class.java, ContactsContract.AUTHORITY)
        start()
        val dana = user("0x59c6995e998f97a5a0044966f0945389dc9e86dae88c7a8412f4603b6b78690d")
        dana["phoneNumber"] = "+14155550123"; dana["isDiscoverableByPhoneNumber"] = true
        // Allowed (the system's dialog answered yes; openSend declines): the phonebook's users are recipients.
        money(); described("Send action"); until { texts().contains(string(R.string.P2P_Contact_Permission_Screen_Primary_Button_Title)) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        click(string(R.string.P2P_Contact_Permission_Screen_Primary_Button_Title))
        until { texts().contains("Dana Phonebook") }
        assertTrue(standIn.received.any { it.first == "ResolveIntoPublicKeys" && "+1 4155550123" in it.second.toString() })
        app.screenshot("payments/contacts")
        click("Dana Phonebook")
        until { step() == PaymentStep.TOKEN_SELECTION && texts().any { "Dana Phonebook" in it } }
    }

    @Test
    fun theRecipientsContactsCardAsksForTheContactsPermission() {
        Robolectric.setupContentProvider(Phonebook::class.java, ContactsContract.AUTHORITY)
        start(); openSend()
        // Declined at the prompt and in the system's dialog the recipients ask with, then allowed from their card: the phonebook loads there.
        until { shadowOf(app.activity).lastRequestedPermission != null }
        shadowOf(app.activity).lastRequestedPermission.let { app.activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)) }; app.advance(1000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        click(string(R.string.P2P_Recipient_Selection_Contact_Permission_Card_Button))
        until { store.getState().paymentState.phonebookUploaded }
        assertEquals(PaymentStep.RECIPIENT_SELECTION, step())
    }

    @Test
    fun aWorldIdCodeScannedToPayStartsItsVerification() {
        start(); described("Money card"); described("Pay action"); app.awaitRoute(Route.QrCodeScanner.instance.route); app.advance(1500)
        // A World ID code scanned on the money card's Pay starts the wallet-connect verification with it, as the home scanner does.
        store.dispatch(QrCodeScannerAction.QrCodeScanned(AddressMapper("https://identity.example/verify?t=1")))
        until { store.getState().verificationWorldIdState.flowType is verification.FlowType.WalletConnect }
    }

    @After
    fun close() = app.close()

    private fun step() = store.getState().paymentState.currentStep

    private fun string(id: Int) = app.activity.getString(id)

    /** Home's money card, its Send; past the contacts prompt (its button declines, going on without contacts). */
    private fun openSend() {
        money(); described("Send action")
        click(string(R.string.P2P_Contact_Permission_Screen_Ternary_Button_Title))
        assertEquals(PaymentStep.RECIPIENT_SELECTION, step())
    }

    private fun chooseAddress(address: String) {
        type(address)
        val row = { texts().firstOrNull { it.startsWith(address.take(4)) && it.contains("...") } }
        until { row() != null }
        click(row()!!)
    }

    /** The money card opened, as its actions show. */
    private fun money() { if (app.nodes().none { "Send action" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) described("Money card") }

    /** Whether the stand-in moved [raw] USDC to [to]. */
    private fun sent(to: String, raw: String) = standIn.area<Ledger>().transfers.any { it.to.equals(to, true) && it.raw == BigInteger(raw) }

    /** The confirmation's send. */
    private fun confirm() {
        until { step() == PaymentStep.PAYMENT_CONFIRM }; app.advance(1000)
        click(string(R.string.P2P_Transaction_Summary_Button_Title))
    }

    private fun back() { app.activity.onBackPressedDispatcher.onBackPressed(); app.advance(1000) }

    /** Clicks the node described as [description] (an icon or a card). */
    private fun described(description: String) {
        val find = { app.nodes().firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() || it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == description } } }
        until { find() != null }
        generateSequence(find()) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        app.advance(1000)
    }

    /** A new user signed up on the welcome screen. */
    private fun start(): User {
        val before = standIn.area<Session>().allUsers.toSet()
        app = AppDriver.start(standIn).apply { signUpOnWelcome() }
        until { app.shows("Wallet tab balance") }
        return (standIn.area<Session>().allUsers - before).single()
    }

    private fun until(done: () -> Boolean) = assertTrue("${app.routes.currentRoute()} ${texts()}", app.waitFor(60, done))

    private fun texts() = app.nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    /** Clicks the nearest clickable node around one that shows exactly [text]. */
    private fun click(text: String) {
        fun find() = app.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
        until { find() != null }
        find()!!.config[SemanticsActions.OnClick].action!!.invoke()
        app.advance(1000)
    }

    private fun type(text: String) {
        app.nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        app.advance(1500)
    }

    /** Another user of the stand-in, signed up with [key] through its own SignUp. */
    private fun user(key: String): User {
        val pair = org.web3j.crypto.ECKeyPair.create(Numeric.toBigInt(key))
        val address = "0x" + Keys.getAddress(pair)
        val challenge = post("RequestChallenge", """{"eoaAddress":"$address"}""").substringAfter("\"challenge\":\"").substringBefore('"')
        val s = Sign.signMessage(challenge.toByteArray(), pair, true)
        post("SignUp", """{"challenge":"$challenge","signature":"${Numeric.toHexString(s.r + s.s + s.v)}","eoaAddress":"$address","deviceFingerprint":"test"}""")
        return standIn.area<Session>().userByAddress(address)!!
    }

    private fun post(operation: String, variables: String): String {
        val connection = java.net.URL(standIn.url + "/v1/graphql").openConnection() as java.net.HttpURLConnection
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"operationName":"$operation","variables":$variables}""".toByteArray()) }
        return connection.inputStream.readBytes().decodeToString()
    }

    /** The device's phonebook: Dana, one number with spaces. */
    class Phonebook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (uri.pathSegments[0] == "contacts") MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf("7", "Dana Phonebook")) }
            else MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.DATA1)).apply { addRow(arrayOf("7", "+1 415 555 0123")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun startStandIn() { standIn = AppDriver.standIn() }

        @AfterClass @JvmStatic
        fun stopStandIn() = AppDriver.stop(standIn)
    }
}
