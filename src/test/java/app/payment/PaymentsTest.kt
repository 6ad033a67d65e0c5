package app.payment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.dialog.AddressMapper
import app.navigation4.NavigationHandler
import app.navigation4.Route
import app.send.state.PaymentStep
import com.lanbetor.R
import qrcode.scanner.QrCodeScannerAction
import java.math.BigInteger
import app.signin.SignUpUseCase
import app.state2.AppState
import backend.BackendStandIn
import backend.Ledger
import backend.Session
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.io.File
import java.time.Duration

/**
 * The send flow, activity and receive from the start, against the backend stand-in: a new user
 * signed up by the app's own sign-up, another user of the stand-in as the recipient.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentsTest {
    private lateinit var activity: MainActivity
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null
    private val store get() = GlobalContext.get().get<Store<AppState>>()

    @Test
    fun sendToAUsernameMovesTheBalanceAndTheActivityShowsItConfirmed() {
        val me = start()
        val bob = user("0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318")
        bob["lanbetorTag"] = "bob"; bob["isDiscoverableByPhoneNumber"] = true
        openSend()
        type("bob.lanbetor.eth")
        click("bob.lanbetor.eth")
        click("USDC")
        click("1"); click("2"); click(string(R.string.P2P_Amount_Selection_Next_Button))
        assertEquals(PaymentStep.PAYMENT_CONFIRM, step()); shot("confirm")
        assertTrue(texts().contains("\$12.00"))
        click(string(R.string.P2P_Transaction_Summary_Button_Title))
        until { step() == PaymentStep.PAYMENT_SUCCESS }
        // The stand-in decoded the signed transfer(bob's wallet, 12 USDC) and moved it.
        val ledger = standIn.area<Ledger>(); val usdc = ledger.token("USDC")!!
        assertEquals(BigInteger("13000000"), ledger.balance(me.walletAddress, usdc))
        assertEquals(BigInteger("37000000"), ledger.balance(bob.walletAddress, usdc))
        assertEquals(listOf("PrepareTransactionMutation", "SendTransactionMutation"), standIn.received.map { it.first }.filter { it.endsWith("Mutation") })
        GlobalContext.get().get<NavigationHandler>().navigate("home/activity")
        until { texts().contains("-\$12.00") }
        shot("activity")
        click("-\$12.00"); shot("activity-details")
        // The pending transfer is polled (TransactionStatusQuery) until the stand-in answers mined.
        advance(10_000); Thread.sleep(3000); advance(5000)
        until { ledger.transfers.single().status == "MINED" }
    }

    @Test
    fun sendToAnAddressChecksTheAddressAndTheBalanceAndAScanOpensIt() {
        val me = start()
        val carol = user("0x8f2a55949038a9610f50fb23b5883af3b4ecb3c3bb792cbcefbd1542c692be63")
        carol["isDiscoverableByPhoneNumber"] = true
        openSend()
        type("0x12345")
        assertTrue(texts().contains(string(R.string.P2P_Recipient_Selection_No_Results_Label)))
        type(carol.walletAddress)
        val row = { texts().firstOrNull { it.startsWith(carol.walletAddress.take(4)) && it.contains("...") } }
        until { row() != null }
        click(row()!!)
        click("USDC")
        // $99 is more than the 25 USDC held: shown in the error colour, Next goes nowhere.
        click("9"); click("9"); click(string(R.string.P2P_Amount_Selection_Next_Button))
        assertEquals(PaymentStep.AMOUNT_SELECTION, step()); assertFalse(store.getState().paymentState.isValid); shot("above-balance")
        // A wallet address the scanner's analyser decodes opens the send flow to it.
        val navigation = GlobalContext.get().get<NavigationHandler>()
        navigation.navigate(Route.QrCodeScanner.instance.route); advance(1500)
        store.dispatch(QrCodeScannerAction.QrCodeScanned(AddressMapper(carol.walletAddress)))
        until { navigation.currentRoute()!!.startsWith("home/payment") }
        until { texts().any { it.endsWith(carol.walletAddress.takeLast(4)) } }; shot("scanned")
        navigation.navigate(Route.QrCodeScanner.instance.route); advance(1500)
        // Receive: the user's own address and its QR code.
        click(string(R.string.P2P_My_QR_Label)); shot("receive")
        val shown = store.getState().qrCodeScannerState
        assertTrue(shown.walletAddress!!.value.equals(me.walletAddress, true))
        assertTrue(shown.userQrCode!!.payload.endsWith(shown.walletAddress!!.value))
    }

    /** Closes the activity and runs what its composition still had queued, so the next start composes. */
    @org.junit.After
    fun close() {
        runCatching { controller?.pause()?.stop()?.destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun step() = store.getState().paymentState.currentStep

    private fun string(id: Int) = activity.getString(id)

    /** The send flow from its route, past the contacts prompt (its second button goes on without contacts). */
    private fun openSend() {
        GlobalContext.get().get<NavigationHandler>().navigate("home/payment?tokenSymbol=&selectedAddress=")
        val skip = string(R.string.P2P_Contact_Permission_Screen_Primary_Button_Title)
        click(skip)
        assertEquals(PaymentStep.RECIPIENT_SELECTION, step())
    }

    /** Starts the app and signs a new user up through the app's own sign-up use case; that user. */
    private fun start(): backend.User {
        ShadowChoreographer.setPaused(true)
        // Held until the nav host shows startup, as a device draws it before the network answers.
        val held = java.util.concurrent.CountDownLatch(1).also { standIn.hold = it }
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        activity = controller.get()
        this.controller = controller
        val routes = GlobalContext.get().get<NavigationHandler>()
        until { routes.currentRoute() != null }
        held.countDown()
        until { routes.currentRoute() == "home/wallet-tab" }
        val before = standIn.area<Session>().allUsers.toSet()
        val signUp = GlobalScope.async(Dispatchers.IO) { GlobalContext.get().get<SignUpUseCase>()() }
        until { signUp.isCompleted }
        assertTrue(signUp.getCompleted() is app.functional.Either.Right)
        advance(500)
        return standIn.area<Session>().allUsers.single { it !in before }
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) { advance(100); Thread.sleep(20) }
        assertTrue(condition())
    }

    private fun advance(millis: Long) {
        val root = activity.window.decorView
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
    }

    private fun shot(name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/screenshots/payments/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun nodes(view: View = activity.window.decorView): List<SemanticsNode> = when {
        view is RootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    /** Clicks the node showing [text] (or the nearest clickable node holding it). */
    private fun click(text: String) {
        fun find() = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        until { find() != null }
        find()!!.config[SemanticsActions.OnClick].action!!.invoke()
        advance(1000)
    }

    private fun type(text: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        advance(1500)
    }

    /** Another user of the stand-in, signed up with [key] through its own SignUp. */
    private fun user(key: String): backend.User {
        val pair = org.web3j.crypto.ECKeyPair.create(Numeric.toBigInt(key))
        val address = "0x" + Keys.getAddress(pair)
        val challenge = post("RequestChallenge", """{"eoaAddress":"$address"}""").substringAfter("\"challenge\":\"").substringBefore('"')
        val s = Sign.signMessage(challenge.toByteArray(), pair, true)
        post("SignUp", """{"challenge":"$challenge","signature":"${Numeric.toHexString(s.r + s.s + s.v)}","eoaAddress":"$address"}""")
        return standIn.area<Session>().userByAddress(address)!!
    }

    private fun post(operation: String, variables: String): String {
        val connection = java.net.URL(standIn.url + "/v1/graphql").openConnection() as java.net.HttpURLConnection
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"operationName":"$operation","variables":$variables}""".toByteArray()) }
        return connection.inputStream.readBytes().decodeToString()
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun startStandIn() {
            standIn = BackendStandIn().start()
            System.setProperty("lanbetor.url", standIn.url)
        }

        @AfterClass @JvmStatic
        fun stopStandIn() {
            System.clearProperty("lanbetor.url")
            standIn.close()
        }
    }
}
